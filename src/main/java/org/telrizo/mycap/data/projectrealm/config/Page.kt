/*
 * Realm-stored configuration page that can also be passed between Android components as a
 * Parcelable. Its fields are written to and read from a Parcel in one fixed order, and the CREATOR
 * companion rebuilds a Page through the Parcel constructor. The companion's string constants
 * supply the default type and subType.
 */
package org.telrizo.mycap.data.projectrealm.config

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.Ignore
import org.telrizo.mycap.core.stripHtml
import org.telrizo.mycap.data.CascadeDelete

open class Page() : RealmObject(), Parcelable, CascadeDelete {
    
    companion object CREATOR : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page {
            return Page(parcel)
        }
        
        override fun newArray(size: Int): Array<Page?> {
            return arrayOfNulls(size)
        }
        
        const val CUSTOM = ".Custom"
        const val HOME = ".Home"
        const val INTRO = ".Intro"
        const val TASK_COMPLETION_STEP = ".TaskCompletionStep"
        const val TASK_INSTRUCTION_STEP = ".TaskInstructionStep"
    }
    
    var identifier: String = ""
    var type: String = INTRO
    var subType: String = CUSTOM
    var title: String = ""
    var content: String = ""
    var imageName: String = ""
    var imageType: String = ""
    var sortOrder: Int = 0
    
    /**
     * Realm does not persist this field. The getter always recomputes it from title through
     * stripHtml, falling back to an empty string, so an assigned value is never returned.
     */
    @Ignore
    var formattedTitle: String = ""
        get() = stripHtml(title) ?: ""
    
    /**
     * Reads the fields in exactly the order writeToParcel writes them, and reordering either side
     * misaligns every later field. A null string read throws NullPointerException.
     */
    constructor(parcel: Parcel) : this() {
        identifier = parcel.readString() ?: throw NullPointerException()
        type = parcel.readString() ?: throw NullPointerException()
        subType = parcel.readString() ?: throw NullPointerException()
        title = parcel.readString() ?: throw NullPointerException()
        content = parcel.readString() ?: throw NullPointerException()
        imageName = parcel.readString() ?: throw NullPointerException()
        imageType = parcel.readString() ?: throw NullPointerException()
        sortOrder = parcel.readInt()
        formattedTitle = parcel.readString() ?: throw NullPointerException()
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(type)
        parcel.writeString(subType)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(imageName)
        parcel.writeString(imageType)
        parcel.writeInt(sortOrder)
        parcel.writeString(formattedTitle)
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    /**
     * The fields shown are only strings and an Int, so cascading deletion comes down to deleting
     * this object.
     */
    override fun cascadeDeleteFromRealm() {
        deleteFromRealm()
    }
}
