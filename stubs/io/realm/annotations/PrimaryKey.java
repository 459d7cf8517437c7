// Stand-in for Realm Java (io.realm.annotations.PrimaryKey): marks the field that keys upserts.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Field-only, so on a Kotlin property it lands on the backing field. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
