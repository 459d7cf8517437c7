/*
 * Routes persistence operations for 32 model classes to the generated proxy class of each model:
 * schema description, column lookup, instance creation, copy, insert, JSON import and detached
 * copy. Each dispatching method picks its branch by exact Class equality against the same fixed
 * list of 32 classes. A class object that equals none of them falls through to the exception
 * returned by getMissingProxyClassException. Methods that receive an object instead of a class
 * first map a proxy instance back to its model class through getSuperclass. The state they share
 * is the unmodifiable MODEL_CLASSES set, plus the object context that newInstance fills before
 * building a proxy and clears afterwards.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.telrizo.mycap.data.corerealm.Account;
import org.telrizo.mycap.data.corerealm.Project;
import org.telrizo.mycap.data.corerealm.SyncItem;
import org.telrizo.mycap.data.projectrealm.CalendarEvent;
import org.telrizo.mycap.data.projectrealm.Message;
import org.telrizo.mycap.data.projectrealm.Result;
import org.telrizo.mycap.data.projectrealm.config.Answer;
import org.telrizo.mycap.data.projectrealm.config.Card;
import org.telrizo.mycap.data.projectrealm.config.Config;
import org.telrizo.mycap.data.projectrealm.config.Contact;
import org.telrizo.mycap.data.projectrealm.config.DateLineCard;
import org.telrizo.mycap.data.projectrealm.config.ExtendedConfig;
import org.telrizo.mycap.data.projectrealm.config.Field;
import org.telrizo.mycap.data.projectrealm.config.Link;
import org.telrizo.mycap.data.projectrealm.config.Page;
import org.telrizo.mycap.data.projectrealm.config.Permission;
import org.telrizo.mycap.data.projectrealm.config.PromisExtendedConfig;
import org.telrizo.mycap.data.projectrealm.config.Schedule;
import org.telrizo.mycap.data.projectrealm.config.Task;
import org.telrizo.mycap.data.projectrealm.config.Theme;
import org.telrizo.mycap.data.projectrealm.config.Trigger;
import org.telrizo.mycap.data.projectrealm.config.ZeroDateTask;
import org.telrizo.mycap.data.projectrealm.config.field.BarcodeCaptureField;
import org.telrizo.mycap.data.projectrealm.config.field.DateField;
import org.telrizo.mycap.data.projectrealm.config.field.ImageCaptureField;
import org.telrizo.mycap.data.projectrealm.config.field.ImageChoiceField;
import org.telrizo.mycap.data.projectrealm.config.field.IntervalField;
import org.telrizo.mycap.data.projectrealm.config.field.NumericField;
import org.telrizo.mycap.data.projectrealm.config.field.ScaleField;
import org.telrizo.mycap.data.projectrealm.config.field.TextChoiceField;
import org.telrizo.mycap.data.projectrealm.config.field.TextField;
import org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField;

/**
 * Default schema used if none is set in the {@link io.realm.RealmConfiguration}.
 * This schema will contain all model classes part of the project.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The fixed set of model classes this mediator serves, built once when the class is
     * initialised. getModelClasses returns this same instance on every call. It holds the same 32
     * classes as the key set of getExpectedObjectSchemaInfoMap and the branch lists of the
     * dispatch methods below. A model class added to only one of these places would be reported by
     * one method but rejected by another.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A local, writable set is filled first and published only after the last add, so no other
        // code ever sees it half-built. The capacity argument of 32 matches the number of classes
        // added below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(32);
        // Insertion order here has no effect on callers, because HashSet iteration order does not
        // follow the order of the add calls. Code that iterates getModelClasses must not rely on
        // Message coming first.
        modelClasses.add(Message.class);
        modelClasses.add(Page.class);
        modelClasses.add(Answer.class);
        // DateLineCard and Card are separate entries. Class identity, not the class hierarchy,
        // decides membership, so both appear in the set whatever their relation to each other.
        modelClasses.add(DateLineCard.class);
        modelClasses.add(Link.class);
        modelClasses.add(ExtendedConfig.class);
        modelClasses.add(Contact.class);
        modelClasses.add(Schedule.class);
        modelClasses.add(Card.class);
        // The ten classes from VideoCaptureField through ScaleField come from the field subpackage
        // of the config models. Their proxies follow the same naming pattern as the other model
        // classes, with the extra package segment included.
        modelClasses.add(VideoCaptureField.class);
        modelClasses.add(BarcodeCaptureField.class);
        modelClasses.add(ImageCaptureField.class);
        modelClasses.add(TextChoiceField.class);
        modelClasses.add(DateField.class);
        modelClasses.add(ImageChoiceField.class);
        modelClasses.add(TextField.class);
        modelClasses.add(IntervalField.class);
        modelClasses.add(NumericField.class);
        modelClasses.add(ScaleField.class);
        modelClasses.add(Permission.class);
        modelClasses.add(Trigger.class);
        // ZeroDateTask and Task are both listed. Adding a class that is already present would
        // leave the set unchanged, so each of the 32 lines contributes exactly one distinct
        // element.
        modelClasses.add(ZeroDateTask.class);
        modelClasses.add(Task.class);
        modelClasses.add(Config.class);
        // Field is listed separately from the ten specific field classes. Each is a distinct Class
        // object, so all eleven count as separate members of the set.
        modelClasses.add(Field.class);
        modelClasses.add(Theme.class);
        modelClasses.add(PromisExtendedConfig.class);
        modelClasses.add(CalendarEvent.class);
        modelClasses.add(Result.class);
        // Account, Project and SyncItem are the three classes here that come from the core package
        // group; the other 29 come from the project package group.
        modelClasses.add(Account.class);
        modelClasses.add(Project.class);
        modelClasses.add(SyncItem.class);
        // The unmodifiable view rejects add and remove, which lets getModelClasses hand out the
        // shared set without copying it. The underlying modelClasses reference goes out of scope
        // here, so nothing else can change the contents later.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the expected schema description for all 32 model classes by asking each proxy's
     * static getExpectedObjectSchemaInfo. Callers receive a new map on every call, so they may
     * modify it without affecting later calls. The map is keyed by model class, not by proxy
     * class. That lets a caller look entries up with the same Class objects found in
     * MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new HashMap is created on every call instead of being cached in a field. Each call
        // therefore runs all 32 proxy lookups again.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(32);
        // Each proxy's name is the model's fully qualified class name with its dots replaced by
        // underscores, followed by RealmProxy. Message maps to the proxy whose name ends in
        // projectrealm_MessageRealmProxy.
        infoMap.put(Message.class, io.realm.org_telrizo_mycap_data_projectrealm_MessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Page.class, io.realm.org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Answer.class, io.realm.org_telrizo_mycap_data_projectrealm_config_AnswerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DateLineCard.class, io.realm.org_telrizo_mycap_data_projectrealm_config_DateLineCardRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Link.class, io.realm.org_telrizo_mycap_data_projectrealm_config_LinkRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ExtendedConfig.class, io.realm.org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Contact.class, io.realm.org_telrizo_mycap_data_projectrealm_config_ContactRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Schedule.class, io.realm.org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Card.class, io.realm.org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.getExpectedObjectSchemaInfo());
        // For the field subpackage the proxy name carries the extra config_field segment. This
        // keeps VideoCaptureField's proxy apart from any class of the same simple name elsewhere.
        infoMap.put(VideoCaptureField.class, io.realm.org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BarcodeCaptureField.class, io.realm.org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ImageCaptureField.class, io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TextChoiceField.class, io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DateField.class, io.realm.org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ImageChoiceField.class, io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TextField.class, io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(IntervalField.class, io.realm.org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NumericField.class, io.realm.org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ScaleField.class, io.realm.org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Permission.class, io.realm.org_telrizo_mycap_data_projectrealm_config_PermissionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Trigger.class, io.realm.org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ZeroDateTask.class, io.realm.org_telrizo_mycap_data_projectrealm_config_ZeroDateTaskRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Task.class, io.realm.org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.getExpectedObjectSchemaInfo());
        // Config, ExtendedConfig and PromisExtendedConfig each get their own entry. Each schema
        // description comes from its own proxy, so the three descriptions are independent of one
        // another.
        infoMap.put(Config.class, io.realm.org_telrizo_mycap_data_projectrealm_config_ConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Field.class, io.realm.org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Theme.class, io.realm.org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PromisExtendedConfig.class, io.realm.org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CalendarEvent.class, io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Result.class, io.realm.org_telrizo_mycap_data_projectrealm_ResultRealmProxy.getExpectedObjectSchemaInfo());
        // The three core-package classes, Account, Project and SyncItem, use proxies whose names
        // contain corerealm instead of projectrealm. Otherwise they are registered exactly like
        // the rest.
        infoMap.put(Account.class, io.realm.org_telrizo_mycap_data_corerealm_AccountRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Project.class, io.realm.org_telrizo_mycap_data_corerealm_ProjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SyncItem.class, io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy.getExpectedObjectSchemaInfo());
        // The returned keys match MODEL_CLASSES one for one: 32 distinct puts, none of which
        // overwrites another. A put with a repeated key would silently replace the earlier value
        // and leave 31 keys.
        return infoMap;
    }

    /**
     * Returns the ColumnInfo for one model class by forwarding the OsSchemaInfo to that class's
     * proxy. clazz must be the model class itself, such as Page.class; a proxy subclass does not
     * equal any listed class and ends at the throw. Which part of schemaInfo a proxy reads is
     * decided inside the proxy; this method only selects the proxy.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited checkClass runs before any comparison. The checks below call clazz.equals,
        // so a null clazz would otherwise fail on the first of them.
        checkClass(clazz);

        // The comparisons use Class.equals, so only an identical class object matches. The order
        // of the 32 checks therefore never changes which branch wins; it only changes how many
        // comparisons run first.
        if (clazz.equals(Message.class)) {
            // schemaInfo is forwarded untouched. The resulting column info therefore depends on
            // which OsSchemaInfo the caller supplies, not on any state held by this mediator.
            return io.realm.org_telrizo_mycap_data_projectrealm_MessageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Page.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Answer.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_AnswerRealmProxy.createColumnInfo(schemaInfo);
        }
        // Exact matching keeps DateLineCard apart from Card: DateLineCard.class reaches only this
        // branch, even though the Card check comes later in the list.
        if (clazz.equals(DateLineCard.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_DateLineCardRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Link.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_LinkRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ExtendedConfig.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Contact.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_ContactRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Schedule.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Card.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(VideoCaptureField.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(BarcodeCaptureField.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ImageCaptureField.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(TextChoiceField.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DateField.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ImageChoiceField.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(TextField.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(IntervalField.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(NumericField.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ScaleField.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Permission.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_PermissionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Trigger.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.createColumnInfo(schemaInfo);
        }
        // ZeroDateTask is checked before Task. Because matching is exact equality, the result
        // would be the same if the two checks swapped places.
        if (clazz.equals(ZeroDateTask.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_ZeroDateTaskRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Task.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Config.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_ConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        // Field.class matches only here. TextField.class, NumericField.class and the other
        // specific field classes were already matched or rejected by their own exact checks above,
        // whatever their relation to Field.
        if (clazz.equals(Field.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Theme.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PromisExtendedConfig.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CalendarEvent.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Result.class)) {
            return io.realm.org_telrizo_mycap_data_projectrealm_ResultRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Account.class)) {
            return io.realm.org_telrizo_mycap_data_corerealm_AccountRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Project.class)) {
            return io.realm.org_telrizo_mycap_data_corerealm_ProjectRealmProxy.createColumnInfo(schemaInfo);
        }
        // SyncItem is the last of the 32 checks. A call for SyncItem.class therefore runs 31
        // failed comparisons before it matches here.
        if (clazz.equals(SyncItem.class)) {
            return io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached after all 32 comparisons fail. Examples are a class outside this module, or a
        // proxy class passed instead of its model class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the model's name as a fixed string literal, one per branch. The strings are written
     * out in the source instead of being taken from clazz.getSimpleName() at run time. Renaming a
     * model class changes its Java name but not these strings, so the two can drift apart unless
     * both are edited together.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The same validation as in createColumnInfo runs before any equals call on clazz.
        checkClass(clazz);

        // Each literal equals the class's simple name: Message.class yields "Message". The 32
        // literals are pairwise distinct. Dropping the package part therefore loses no
        // information, even though the classes come from four packages.
        if (clazz.equals(Message.class)) {
            return "Message";
        }
        if (clazz.equals(Page.class)) {
            return "Page";
        }
        if (clazz.equals(Answer.class)) {
            return "Answer";
        }
        if (clazz.equals(DateLineCard.class)) {
            return "DateLineCard";
        }
        if (clazz.equals(Link.class)) {
            return "Link";
        }
        if (clazz.equals(ExtendedConfig.class)) {
            return "ExtendedConfig";
        }
        if (clazz.equals(Contact.class)) {
            return "Contact";
        }
        if (clazz.equals(Schedule.class)) {
            return "Schedule";
        }
        if (clazz.equals(Card.class)) {
            return "Card";
        }
        if (clazz.equals(VideoCaptureField.class)) {
            return "VideoCaptureField";
        }
        if (clazz.equals(BarcodeCaptureField.class)) {
            return "BarcodeCaptureField";
        }
        if (clazz.equals(ImageCaptureField.class)) {
            return "ImageCaptureField";
        }
        if (clazz.equals(TextChoiceField.class)) {
            return "TextChoiceField";
        }
        if (clazz.equals(DateField.class)) {
            return "DateField";
        }
        if (clazz.equals(ImageChoiceField.class)) {
            return "ImageChoiceField";
        }
        if (clazz.equals(TextField.class)) {
            return "TextField";
        }
        if (clazz.equals(IntervalField.class)) {
            return "IntervalField";
        }
        if (clazz.equals(NumericField.class)) {
            return "NumericField";
        }
        if (clazz.equals(ScaleField.class)) {
            return "ScaleField";
        }
        if (clazz.equals(Permission.class)) {
            return "Permission";
        }
        if (clazz.equals(Trigger.class)) {
            return "Trigger";
        }
        if (clazz.equals(ZeroDateTask.class)) {
            return "ZeroDateTask";
        }
        if (clazz.equals(Task.class)) {
            return "Task";
        }
        if (clazz.equals(Config.class)) {
            return "Config";
        }
        // "Field" is returned only for Field.class itself. TextField.class stops at its own branch
        // above and yields "TextField", so the names never merge.
        if (clazz.equals(Field.class)) {
            return "Field";
        }
        if (clazz.equals(Theme.class)) {
            return "Theme";
        }
        // PromisExtendedConfig and ExtendedConfig produce different strings even though one name
        // contains the other, because each branch returns its own literal.
        if (clazz.equals(PromisExtendedConfig.class)) {
            return "PromisExtendedConfig";
        }
        if (clazz.equals(CalendarEvent.class)) {
            return "CalendarEvent";
        }
        if (clazz.equals(Result.class)) {
            return "Result";
        }
        if (clazz.equals(Account.class)) {
            return "Account";
        }
        if (clazz.equals(Project.class)) {
            return "Project";
        }
        if (clazz.equals(SyncItem.class)) {
            return "SyncItem";
        }
        // Same fall-through as in createColumnInfo: a class object outside the 32 gets no name and
        // ends in the exception.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates an empty proxy instance for one of the 32 model classes, bound to a given realm, row
     * and column info. These four values plus the default-value flag and the excluded-field list
     * are not passed to the proxy constructor. They are stored in the object context for the
     * duration of the call. The finally block guarantees the context is cleared whether a proxy is
     * returned or an exception escapes.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and used for both set and clear. Keeping that single
        // reference ensures the same context that was filled is the one that gets cleared.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // set runs before checkClass and before any constructor. baseRealm arrives as Object
            // and is cast to BaseRealm here. A value of another type throws ClassCastException
            // inside the try, so the finally block still clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Validation runs inside the try block. A failure here still reaches the finally
            // block, which clears the context that the line above has just filled.
            checkClass(clazz);

            if (clazz.equals(Message.class)) {
                // Nothing is passed to the no-argument constructor. The row, column info,
                // default-value flag and excluded fields exist for this call only in the context
                // set above, which is why set must come before every construction. clazz.cast
                // checks the new proxy against the requested type E.
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_MessageRealmProxy());
            }
            if (clazz.equals(Page.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_PageRealmProxy());
            }
            if (clazz.equals(Answer.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_AnswerRealmProxy());
            }
            if (clazz.equals(DateLineCard.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_DateLineCardRealmProxy());
            }
            if (clazz.equals(Link.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_LinkRealmProxy());
            }
            if (clazz.equals(ExtendedConfig.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy());
            }
            if (clazz.equals(Contact.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_ContactRealmProxy());
            }
            if (clazz.equals(Schedule.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy());
            }
            if (clazz.equals(Card.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_CardRealmProxy());
            }
            if (clazz.equals(VideoCaptureField.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy());
            }
            if (clazz.equals(BarcodeCaptureField.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy());
            }
            if (clazz.equals(ImageCaptureField.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy());
            }
            if (clazz.equals(TextChoiceField.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy());
            }
            if (clazz.equals(DateField.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy());
            }
            if (clazz.equals(ImageChoiceField.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy());
            }
            if (clazz.equals(TextField.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy());
            }
            if (clazz.equals(IntervalField.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy());
            }
            if (clazz.equals(NumericField.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy());
            }
            if (clazz.equals(ScaleField.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy());
            }
            if (clazz.equals(Permission.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_PermissionRealmProxy());
            }
            if (clazz.equals(Trigger.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy());
            }
            if (clazz.equals(ZeroDateTask.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_ZeroDateTaskRealmProxy());
            }
            // Task.class builds only a Task proxy. A caller that wants a ZeroDateTask must pass
            // ZeroDateTask.class, which matched three lines earlier.
            if (clazz.equals(Task.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy());
            }
            if (clazz.equals(Config.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_ConfigRealmProxy());
            }
            if (clazz.equals(Field.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy());
            }
            if (clazz.equals(Theme.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy());
            }
            if (clazz.equals(PromisExtendedConfig.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy());
            }
            if (clazz.equals(CalendarEvent.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy());
            }
            if (clazz.equals(Result.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_projectrealm_ResultRealmProxy());
            }
            // The core-package classes are created the same way as the project-package ones. The
            // only difference is which proxy constructor runs inside the shared try block.
            if (clazz.equals(Account.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_corerealm_AccountRealmProxy());
            }
            if (clazz.equals(Project.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_corerealm_ProjectRealmProxy());
            }
            if (clazz.equals(SyncItem.class)) {
                return clazz.cast(new io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy());
            }
            // This throw sits inside the try block. The finally block therefore clears the context
            // after a failed match, just as it does after a successful return.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing runs after the return value has been computed. This keeps one call's row,
            // column info and excluded fields from staying in the context after the call ends.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set built in the static block. The same instance comes back
     * on each call, and its iteration order is HashSet order rather than the order in which the
     * classes were listed.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates a stored one, through the proxy for its model
     * class. When update is true, an existing stored object may be updated instead of a new one
     * created; the proxy applies this, together with the import flags. The cache maps objects
     * already handled in this operation to their proxies and is passed on unchanged. Unlike the
     * class-based methods, this one takes no Class argument and runs no checkClass; the class
     * comes from obj itself.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Traced class resolution: a managed Message is an instance of its proxy class, so
        // instanceof RealmObjectProxy holds and getSuperclass yields Message.class. A new,
        // unmanaged Message fails instanceof and yields Message.class from getClass directly. Both
        // reach this branch. A null obj fails at getClass with NullPointerException before any
        // branch runs.
        if (clazz.equals(Message.class)) {
            // The realm's schema supplies the column info, which is cast to the ColumnInfo type
            // that the Message proxy defines. createColumnInfo above dispatches Message to the
            // same proxy. The obj cast to Message cannot fail here, because the branch was chosen
            // from obj's own class.
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_MessageRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_MessageRealmProxy.MessageColumnInfo) realm.getSchema().getColumnInfo(Message.class), (Message) obj, update, cache, flags));
        }
        if (clazz.equals(Page.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.PageColumnInfo) realm.getSchema().getColumnInfo(Page.class), (Page) obj, update, cache, flags));
        }
        if (clazz.equals(Answer.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_AnswerRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_AnswerRealmProxy.AnswerColumnInfo) realm.getSchema().getColumnInfo(Answer.class), (Answer) obj, update, cache, flags));
        }
        if (clazz.equals(DateLineCard.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_DateLineCardRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_DateLineCardRealmProxy.DateLineCardColumnInfo) realm.getSchema().getColumnInfo(DateLineCard.class), (DateLineCard) obj, update, cache, flags));
        }
        if (clazz.equals(Link.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_LinkRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_LinkRealmProxy.LinkColumnInfo) realm.getSchema().getColumnInfo(Link.class), (Link) obj, update, cache, flags));
        }
        if (clazz.equals(ExtendedConfig.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.ExtendedConfigColumnInfo) realm.getSchema().getColumnInfo(ExtendedConfig.class), (ExtendedConfig) obj, update, cache, flags));
        }
        if (clazz.equals(Contact.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ContactRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_ContactRealmProxy.ContactColumnInfo) realm.getSchema().getColumnInfo(Contact.class), (Contact) obj, update, cache, flags));
        }
        if (clazz.equals(Schedule.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.ScheduleColumnInfo) realm.getSchema().getColumnInfo(Schedule.class), (Schedule) obj, update, cache, flags));
        }
        // Card and DateLineCard objects take separate branches. A DateLineCard proxy resolves to
        // DateLineCard.class through getSuperclass and matched three checks earlier, so it never
        // reaches Card's column info.
        if (clazz.equals(Card.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.CardColumnInfo) realm.getSchema().getColumnInfo(Card.class), (Card) obj, update, cache, flags));
        }
        if (clazz.equals(VideoCaptureField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.VideoCaptureFieldColumnInfo) realm.getSchema().getColumnInfo(VideoCaptureField.class), (VideoCaptureField) obj, update, cache, flags));
        }
        if (clazz.equals(BarcodeCaptureField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.BarcodeCaptureFieldColumnInfo) realm.getSchema().getColumnInfo(BarcodeCaptureField.class), (BarcodeCaptureField) obj, update, cache, flags));
        }
        if (clazz.equals(ImageCaptureField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.ImageCaptureFieldColumnInfo) realm.getSchema().getColumnInfo(ImageCaptureField.class), (ImageCaptureField) obj, update, cache, flags));
        }
        if (clazz.equals(TextChoiceField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.TextChoiceFieldColumnInfo) realm.getSchema().getColumnInfo(TextChoiceField.class), (TextChoiceField) obj, update, cache, flags));
        }
        if (clazz.equals(DateField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.DateFieldColumnInfo) realm.getSchema().getColumnInfo(DateField.class), (DateField) obj, update, cache, flags));
        }
        if (clazz.equals(ImageChoiceField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.ImageChoiceFieldColumnInfo) realm.getSchema().getColumnInfo(ImageChoiceField.class), (ImageChoiceField) obj, update, cache, flags));
        }
        if (clazz.equals(TextField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.TextFieldColumnInfo) realm.getSchema().getColumnInfo(TextField.class), (TextField) obj, update, cache, flags));
        }
        if (clazz.equals(IntervalField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.IntervalFieldColumnInfo) realm.getSchema().getColumnInfo(IntervalField.class), (IntervalField) obj, update, cache, flags));
        }
        if (clazz.equals(NumericField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.NumericFieldColumnInfo) realm.getSchema().getColumnInfo(NumericField.class), (NumericField) obj, update, cache, flags));
        }
        if (clazz.equals(ScaleField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.ScaleFieldColumnInfo) realm.getSchema().getColumnInfo(ScaleField.class), (ScaleField) obj, update, cache, flags));
        }
        if (clazz.equals(Permission.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_PermissionRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_PermissionRealmProxy.PermissionColumnInfo) realm.getSchema().getColumnInfo(Permission.class), (Permission) obj, update, cache, flags));
        }
        if (clazz.equals(Trigger.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.TriggerColumnInfo) realm.getSchema().getColumnInfo(Trigger.class), (Trigger) obj, update, cache, flags));
        }
        if (clazz.equals(ZeroDateTask.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ZeroDateTaskRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_ZeroDateTaskRealmProxy.ZeroDateTaskColumnInfo) realm.getSchema().getColumnInfo(ZeroDateTask.class), (ZeroDateTask) obj, update, cache, flags));
        }
        if (clazz.equals(Task.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.TaskColumnInfo) realm.getSchema().getColumnInfo(Task.class), (Task) obj, update, cache, flags));
        }
        if (clazz.equals(Config.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ConfigRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_ConfigRealmProxy.ConfigColumnInfo) realm.getSchema().getColumnInfo(Config.class), (Config) obj, update, cache, flags));
        }
        // The column info cast here is FieldColumnInfo. An object of a specific field class
        // carries its own class, so it takes its own branch and gets its own column info instead
        // of this one.
        if (clazz.equals(Field.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.FieldColumnInfo) realm.getSchema().getColumnInfo(Field.class), (Field) obj, update, cache, flags));
        }
        if (clazz.equals(Theme.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy.ThemeColumnInfo) realm.getSchema().getColumnInfo(Theme.class), (Theme) obj, update, cache, flags));
        }
        if (clazz.equals(PromisExtendedConfig.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.PromisExtendedConfigColumnInfo) realm.getSchema().getColumnInfo(PromisExtendedConfig.class), (PromisExtendedConfig) obj, update, cache, flags));
        }
        if (clazz.equals(CalendarEvent.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy.CalendarEventColumnInfo) realm.getSchema().getColumnInfo(CalendarEvent.class), (CalendarEvent) obj, update, cache, flags));
        }
        if (clazz.equals(Result.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_ResultRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_projectrealm_ResultRealmProxy.ResultColumnInfo) realm.getSchema().getColumnInfo(Result.class), (Result) obj, update, cache, flags));
        }
        // Account's column info is looked up with Account.class in the same realm schema as the
        // project classes. No separate schema object is involved for the core package.
        if (clazz.equals(Account.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_corerealm_AccountRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_corerealm_AccountRealmProxy.AccountColumnInfo) realm.getSchema().getColumnInfo(Account.class), (Account) obj, update, cache, flags));
        }
        if (clazz.equals(Project.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_corerealm_ProjectRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_corerealm_ProjectRealmProxy.ProjectColumnInfo) realm.getSchema().getColumnInfo(Project.class), (Project) obj, update, cache, flags));
        }
        if (clazz.equals(SyncItem.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy.copyOrUpdate(realm, (io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy.SyncItemColumnInfo) realm.getSchema().getColumnInfo(SyncItem.class), (SyncItem) obj, update, cache, flags));
        }
        // Reached when the resolved class is none of the 32. An example is an unmanaged instance
        // of a class that extends a model class without being a proxy: getClass returns that
        // subclass, which equals no listed class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Writes a single object into the realm through its proxy's static insert and returns nothing.
     * The cache map is forwarded exactly as given; this method neither reads, fills nor clears it.
     * The caller decides whether to share it across several calls.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same class resolution as in copyOrUpdate: a proxy instance maps to its superclass, any
        // other object to its own class. A null object fails here with NullPointerException from
        // getClass.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Only one branch of the else-if chain runs, and none runs for an unknown class, which
        // reaches the final else. The cast to Message matches the class just compared, so it does
        // not fail.
        if (clazz.equals(Message.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_MessageRealmProxy.insert(realm, (Message) object, cache);
        } else if (clazz.equals(Page.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.insert(realm, (Page) object, cache);
        } else if (clazz.equals(Answer.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_AnswerRealmProxy.insert(realm, (Answer) object, cache);
        } else if (clazz.equals(DateLineCard.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_DateLineCardRealmProxy.insert(realm, (DateLineCard) object, cache);
        } else if (clazz.equals(Link.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_LinkRealmProxy.insert(realm, (Link) object, cache);
        } else if (clazz.equals(ExtendedConfig.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.insert(realm, (ExtendedConfig) object, cache);
        } else if (clazz.equals(Contact.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_ContactRealmProxy.insert(realm, (Contact) object, cache);
        } else if (clazz.equals(Schedule.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.insert(realm, (Schedule) object, cache);
        } else if (clazz.equals(Card.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.insert(realm, (Card) object, cache);
        } else if (clazz.equals(VideoCaptureField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.insert(realm, (VideoCaptureField) object, cache);
        } else if (clazz.equals(BarcodeCaptureField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.insert(realm, (BarcodeCaptureField) object, cache);
        } else if (clazz.equals(ImageCaptureField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.insert(realm, (ImageCaptureField) object, cache);
        } else if (clazz.equals(TextChoiceField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.insert(realm, (TextChoiceField) object, cache);
        } else if (clazz.equals(DateField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.insert(realm, (DateField) object, cache);
        } else if (clazz.equals(ImageChoiceField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.insert(realm, (ImageChoiceField) object, cache);
        } else if (clazz.equals(TextField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.insert(realm, (TextField) object, cache);
        } else if (clazz.equals(IntervalField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.insert(realm, (IntervalField) object, cache);
        } else if (clazz.equals(NumericField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.insert(realm, (NumericField) object, cache);
        } else if (clazz.equals(ScaleField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.insert(realm, (ScaleField) object, cache);
        } else if (clazz.equals(Permission.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_PermissionRealmProxy.insert(realm, (Permission) object, cache);
        } else if (clazz.equals(Trigger.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.insert(realm, (Trigger) object, cache);
        } else if (clazz.equals(ZeroDateTask.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_ZeroDateTaskRealmProxy.insert(realm, (ZeroDateTask) object, cache);
        } else if (clazz.equals(Task.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.insert(realm, (Task) object, cache);
        } else if (clazz.equals(Config.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_ConfigRealmProxy.insert(realm, (Config) object, cache);
        } else if (clazz.equals(Field.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.insert(realm, (Field) object, cache);
        } else if (clazz.equals(Theme.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy.insert(realm, (Theme) object, cache);
        } else if (clazz.equals(PromisExtendedConfig.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.insert(realm, (PromisExtendedConfig) object, cache);
        } else if (clazz.equals(CalendarEvent.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy.insert(realm, (CalendarEvent) object, cache);
        } else if (clazz.equals(Result.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_ResultRealmProxy.insert(realm, (Result) object, cache);
        } else if (clazz.equals(Account.class)) {
            io.realm.org_telrizo_mycap_data_corerealm_AccountRealmProxy.insert(realm, (Account) object, cache);
        } else if (clazz.equals(Project.class)) {
            io.realm.org_telrizo_mycap_data_corerealm_ProjectRealmProxy.insert(realm, (Project) object, cache);
        } else if (clazz.equals(SyncItem.class)) {
            io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy.insert(realm, (SyncItem) object, cache);
        } else {
            // This else is the final arm of the chain. An unknown class therefore throws before
            // any proxy insert has been called.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, taking the model class from the first element alone. The first
     * element goes through the single-object proxy insert. The iterator, already moved past that
     * element, then goes to the same proxy's iterator-based insert for the rest. A single new
     * cache is created here and shared by both stages of the call.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache's initial capacity is the collection size, and one map serves both the
        // first-element insert and the iterator-based insert. It lives only for this call, so
        // nothing is carried over to the next insert.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection skips the whole block: nothing is inserted, no class is resolved and
        // no exception is thrown. The unused cache is simply discarded.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routine below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element takes the same single-object path as insert(Realm, RealmModel,
            // Map), but with the shared cache created above instead of one supplied by the caller.
            if (clazz.equals(Message.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_MessageRealmProxy.insert(realm, (Message) object, cache);
            } else if (clazz.equals(Page.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.insert(realm, (Page) object, cache);
            } else if (clazz.equals(Answer.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_AnswerRealmProxy.insert(realm, (Answer) object, cache);
            } else if (clazz.equals(DateLineCard.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_DateLineCardRealmProxy.insert(realm, (DateLineCard) object, cache);
            } else if (clazz.equals(Link.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_LinkRealmProxy.insert(realm, (Link) object, cache);
            } else if (clazz.equals(ExtendedConfig.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.insert(realm, (ExtendedConfig) object, cache);
            } else if (clazz.equals(Contact.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_ContactRealmProxy.insert(realm, (Contact) object, cache);
            } else if (clazz.equals(Schedule.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.insert(realm, (Schedule) object, cache);
            } else if (clazz.equals(Card.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.insert(realm, (Card) object, cache);
            } else if (clazz.equals(VideoCaptureField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.insert(realm, (VideoCaptureField) object, cache);
            } else if (clazz.equals(BarcodeCaptureField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.insert(realm, (BarcodeCaptureField) object, cache);
            } else if (clazz.equals(ImageCaptureField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.insert(realm, (ImageCaptureField) object, cache);
            } else if (clazz.equals(TextChoiceField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.insert(realm, (TextChoiceField) object, cache);
            } else if (clazz.equals(DateField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.insert(realm, (DateField) object, cache);
            } else if (clazz.equals(ImageChoiceField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.insert(realm, (ImageChoiceField) object, cache);
            } else if (clazz.equals(TextField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.insert(realm, (TextField) object, cache);
            } else if (clazz.equals(IntervalField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.insert(realm, (IntervalField) object, cache);
            } else if (clazz.equals(NumericField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.insert(realm, (NumericField) object, cache);
            } else if (clazz.equals(ScaleField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.insert(realm, (ScaleField) object, cache);
            } else if (clazz.equals(Permission.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_PermissionRealmProxy.insert(realm, (Permission) object, cache);
            } else if (clazz.equals(Trigger.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.insert(realm, (Trigger) object, cache);
            } else if (clazz.equals(ZeroDateTask.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_ZeroDateTaskRealmProxy.insert(realm, (ZeroDateTask) object, cache);
            } else if (clazz.equals(Task.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.insert(realm, (Task) object, cache);
            } else if (clazz.equals(Config.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_ConfigRealmProxy.insert(realm, (Config) object, cache);
            } else if (clazz.equals(Field.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.insert(realm, (Field) object, cache);
            } else if (clazz.equals(Theme.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy.insert(realm, (Theme) object, cache);
            } else if (clazz.equals(PromisExtendedConfig.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.insert(realm, (PromisExtendedConfig) object, cache);
            } else if (clazz.equals(CalendarEvent.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy.insert(realm, (CalendarEvent) object, cache);
            } else if (clazz.equals(Result.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_ResultRealmProxy.insert(realm, (Result) object, cache);
            } else if (clazz.equals(Account.class)) {
                io.realm.org_telrizo_mycap_data_corerealm_AccountRealmProxy.insert(realm, (Account) object, cache);
            } else if (clazz.equals(Project.class)) {
                io.realm.org_telrizo_mycap_data_corerealm_ProjectRealmProxy.insert(realm, (Project) object, cache);
            } else if (clazz.equals(SyncItem.class)) {
                io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy.insert(realm, (SyncItem) object, cache);
            } else {
                // For an unknown first-element class this throws before any element has been
                // written, and before the iterator is passed on.
                throw getMissingProxyClassException(clazz);
            }
            // With a one-element collection the iterator is exhausted at this point, so the second
            // dispatch is skipped entirely.
            if (iterator.hasNext()) {
                // The proxy for the rest is chosen from the first element's class. Example: for
                // [m1, m2, m3] of Message, m1 was written above, and this call receives the
                // iterator positioned at m2 together with the cache that now holds m1's entry. How
                // m2 and m3 are then handled is up to the Message proxy.
                if (clazz.equals(Message.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_MessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Page.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Answer.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_AnswerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DateLineCard.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_DateLineCardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Link.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_LinkRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExtendedConfig.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Contact.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_ContactRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Schedule.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Card.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VideoCaptureField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BarcodeCaptureField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ImageCaptureField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TextChoiceField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DateField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ImageChoiceField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TextField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IntervalField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NumericField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ScaleField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Permission.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_PermissionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Trigger.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ZeroDateTask.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_ZeroDateTaskRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Task.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Config.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_ConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Field.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Theme.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PromisExtendedConfig.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CalendarEvent.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Result.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_ResultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Account.class)) {
                    io.realm.org_telrizo_mycap_data_corerealm_AccountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Project.class)) {
                    io.realm.org_telrizo_mycap_data_corerealm_ProjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SyncItem.class)) {
                    io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * The insert-or-update counterpart of the single-object insert. It resolves the class the same
     * way and forwards to the proxy's static insertOrUpdate with the caller's cache. Whether an
     * existing stored object is updated is decided inside the proxy; this method only selects the
     * proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // A proxy instance maps to its superclass, any other object to its own class. An object
        // whose resolved class is not one of the 32 ends in the final else.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Branch order does not matter here either: exact Class equality means at most one of the
        // 32 checks can succeed for a given object.
        if (clazz.equals(Message.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_MessageRealmProxy.insertOrUpdate(realm, (Message) obj, cache);
        } else if (clazz.equals(Page.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.insertOrUpdate(realm, (Page) obj, cache);
        } else if (clazz.equals(Answer.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_AnswerRealmProxy.insertOrUpdate(realm, (Answer) obj, cache);
        } else if (clazz.equals(DateLineCard.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_DateLineCardRealmProxy.insertOrUpdate(realm, (DateLineCard) obj, cache);
        } else if (clazz.equals(Link.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_LinkRealmProxy.insertOrUpdate(realm, (Link) obj, cache);
        } else if (clazz.equals(ExtendedConfig.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.insertOrUpdate(realm, (ExtendedConfig) obj, cache);
        } else if (clazz.equals(Contact.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_ContactRealmProxy.insertOrUpdate(realm, (Contact) obj, cache);
        } else if (clazz.equals(Schedule.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.insertOrUpdate(realm, (Schedule) obj, cache);
        } else if (clazz.equals(Card.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.insertOrUpdate(realm, (Card) obj, cache);
        } else if (clazz.equals(VideoCaptureField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.insertOrUpdate(realm, (VideoCaptureField) obj, cache);
        } else if (clazz.equals(BarcodeCaptureField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.insertOrUpdate(realm, (BarcodeCaptureField) obj, cache);
        } else if (clazz.equals(ImageCaptureField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.insertOrUpdate(realm, (ImageCaptureField) obj, cache);
        } else if (clazz.equals(TextChoiceField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.insertOrUpdate(realm, (TextChoiceField) obj, cache);
        } else if (clazz.equals(DateField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.insertOrUpdate(realm, (DateField) obj, cache);
        } else if (clazz.equals(ImageChoiceField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.insertOrUpdate(realm, (ImageChoiceField) obj, cache);
        } else if (clazz.equals(TextField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.insertOrUpdate(realm, (TextField) obj, cache);
        } else if (clazz.equals(IntervalField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.insertOrUpdate(realm, (IntervalField) obj, cache);
        } else if (clazz.equals(NumericField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.insertOrUpdate(realm, (NumericField) obj, cache);
        } else if (clazz.equals(ScaleField.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.insertOrUpdate(realm, (ScaleField) obj, cache);
        } else if (clazz.equals(Permission.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_PermissionRealmProxy.insertOrUpdate(realm, (Permission) obj, cache);
        } else if (clazz.equals(Trigger.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.insertOrUpdate(realm, (Trigger) obj, cache);
        } else if (clazz.equals(ZeroDateTask.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_ZeroDateTaskRealmProxy.insertOrUpdate(realm, (ZeroDateTask) obj, cache);
        } else if (clazz.equals(Task.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.insertOrUpdate(realm, (Task) obj, cache);
        } else if (clazz.equals(Config.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_ConfigRealmProxy.insertOrUpdate(realm, (Config) obj, cache);
        } else if (clazz.equals(Field.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.insertOrUpdate(realm, (Field) obj, cache);
        } else if (clazz.equals(Theme.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy.insertOrUpdate(realm, (Theme) obj, cache);
        } else if (clazz.equals(PromisExtendedConfig.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.insertOrUpdate(realm, (PromisExtendedConfig) obj, cache);
        } else if (clazz.equals(CalendarEvent.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy.insertOrUpdate(realm, (CalendarEvent) obj, cache);
        } else if (clazz.equals(Result.class)) {
            io.realm.org_telrizo_mycap_data_projectrealm_ResultRealmProxy.insertOrUpdate(realm, (Result) obj, cache);
        } else if (clazz.equals(Account.class)) {
            io.realm.org_telrizo_mycap_data_corerealm_AccountRealmProxy.insertOrUpdate(realm, (Account) obj, cache);
        } else if (clazz.equals(Project.class)) {
            io.realm.org_telrizo_mycap_data_corerealm_ProjectRealmProxy.insertOrUpdate(realm, (Project) obj, cache);
        } else if (clazz.equals(SyncItem.class)) {
            io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy.insertOrUpdate(realm, (SyncItem) obj, cache);
        } else {
            // An unmatched class throws without calling any proxy, so nothing is written to the
            // realm.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Processes a collection in the same two stages as the collection insert, with every proxy
     * call switched to insertOrUpdate. The first element fixes the model class for the whole
     * collection, and one cache sized to the collection is shared by both stages.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache map, sized to the collection, is shared by the first-element call and the
        // iterator call, exactly as in the insert variant. It is not visible to the caller.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // For an empty collection no class is resolved and no proxy is called, so the method
        // returns quietly.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routine below
            object = iterator.next();
            // Only the first element's class is computed. Later elements are never inspected here;
            // they reach the proxy through the iterator.
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(Message.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_MessageRealmProxy.insertOrUpdate(realm, (Message) object, cache);
            } else if (clazz.equals(Page.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.insertOrUpdate(realm, (Page) object, cache);
            } else if (clazz.equals(Answer.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_AnswerRealmProxy.insertOrUpdate(realm, (Answer) object, cache);
            } else if (clazz.equals(DateLineCard.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_DateLineCardRealmProxy.insertOrUpdate(realm, (DateLineCard) object, cache);
            } else if (clazz.equals(Link.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_LinkRealmProxy.insertOrUpdate(realm, (Link) object, cache);
            } else if (clazz.equals(ExtendedConfig.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.insertOrUpdate(realm, (ExtendedConfig) object, cache);
            } else if (clazz.equals(Contact.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_ContactRealmProxy.insertOrUpdate(realm, (Contact) object, cache);
            } else if (clazz.equals(Schedule.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.insertOrUpdate(realm, (Schedule) object, cache);
            } else if (clazz.equals(Card.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.insertOrUpdate(realm, (Card) object, cache);
            } else if (clazz.equals(VideoCaptureField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.insertOrUpdate(realm, (VideoCaptureField) object, cache);
            } else if (clazz.equals(BarcodeCaptureField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.insertOrUpdate(realm, (BarcodeCaptureField) object, cache);
            } else if (clazz.equals(ImageCaptureField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.insertOrUpdate(realm, (ImageCaptureField) object, cache);
            } else if (clazz.equals(TextChoiceField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.insertOrUpdate(realm, (TextChoiceField) object, cache);
            } else if (clazz.equals(DateField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.insertOrUpdate(realm, (DateField) object, cache);
            } else if (clazz.equals(ImageChoiceField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.insertOrUpdate(realm, (ImageChoiceField) object, cache);
            } else if (clazz.equals(TextField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.insertOrUpdate(realm, (TextField) object, cache);
            } else if (clazz.equals(IntervalField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.insertOrUpdate(realm, (IntervalField) object, cache);
            } else if (clazz.equals(NumericField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.insertOrUpdate(realm, (NumericField) object, cache);
            } else if (clazz.equals(ScaleField.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.insertOrUpdate(realm, (ScaleField) object, cache);
            } else if (clazz.equals(Permission.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_PermissionRealmProxy.insertOrUpdate(realm, (Permission) object, cache);
            } else if (clazz.equals(Trigger.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.insertOrUpdate(realm, (Trigger) object, cache);
            } else if (clazz.equals(ZeroDateTask.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_ZeroDateTaskRealmProxy.insertOrUpdate(realm, (ZeroDateTask) object, cache);
            } else if (clazz.equals(Task.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.insertOrUpdate(realm, (Task) object, cache);
            } else if (clazz.equals(Config.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_ConfigRealmProxy.insertOrUpdate(realm, (Config) object, cache);
            } else if (clazz.equals(Field.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.insertOrUpdate(realm, (Field) object, cache);
            } else if (clazz.equals(Theme.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy.insertOrUpdate(realm, (Theme) object, cache);
            } else if (clazz.equals(PromisExtendedConfig.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.insertOrUpdate(realm, (PromisExtendedConfig) object, cache);
            } else if (clazz.equals(CalendarEvent.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy.insertOrUpdate(realm, (CalendarEvent) object, cache);
            } else if (clazz.equals(Result.class)) {
                io.realm.org_telrizo_mycap_data_projectrealm_ResultRealmProxy.insertOrUpdate(realm, (Result) object, cache);
            } else if (clazz.equals(Account.class)) {
                io.realm.org_telrizo_mycap_data_corerealm_AccountRealmProxy.insertOrUpdate(realm, (Account) object, cache);
            } else if (clazz.equals(Project.class)) {
                io.realm.org_telrizo_mycap_data_corerealm_ProjectRealmProxy.insertOrUpdate(realm, (Project) object, cache);
            } else if (clazz.equals(SyncItem.class)) {
                io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy.insertOrUpdate(realm, (SyncItem) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // After the first element has been processed, the rest of the iterator goes to the
            // same proxy. For a one-element collection the iterator is empty here, so this call is
            // skipped.
            if (iterator.hasNext()) {
                if (clazz.equals(Message.class)) {
                    // Example: for a list of five Message objects, one object went through the
                    // single-object call above, and this call receives the iterator with the
                    // remaining four, plus the shared cache.
                    io.realm.org_telrizo_mycap_data_projectrealm_MessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Page.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Answer.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_AnswerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DateLineCard.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_DateLineCardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Link.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_LinkRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExtendedConfig.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Contact.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_ContactRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Schedule.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Card.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VideoCaptureField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BarcodeCaptureField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ImageCaptureField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TextChoiceField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DateField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ImageChoiceField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TextField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IntervalField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NumericField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ScaleField.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Permission.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_PermissionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Trigger.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ZeroDateTask.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_ZeroDateTaskRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Task.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Config.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_ConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Field.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Theme.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PromisExtendedConfig.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarEvent.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Result.class)) {
                    io.realm.org_telrizo_mycap_data_projectrealm_ResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Account.class)) {
                    io.realm.org_telrizo_mycap_data_corerealm_AccountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Project.class)) {
                    io.realm.org_telrizo_mycap_data_corerealm_ProjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SyncItem.class)) {
                    io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates one object of the requested model class from a JSONObject. Unlike
     * copyOrUpdate, the class comes from the clazz argument rather than from the input data, so
     * the caller chooses which proxy parses the JSON. The update flag is forwarded unchanged, and
     * a JSONException thrown by the proxy propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // clazz is validated before the comparisons, as in the other class-based methods.
        checkClass(clazz);

        // The branch depends only on clazz. The contents of json are not examined here, so JSON
        // describing a Task but passed with Message.class is handed to the Message proxy.
        if (clazz.equals(Message.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_MessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Page.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Answer.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_AnswerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(DateLineCard.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_DateLineCardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Link.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_LinkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ExtendedConfig.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Contact.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ContactRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Schedule.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Card.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(VideoCaptureField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(BarcodeCaptureField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ImageCaptureField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TextChoiceField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(DateField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ImageChoiceField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TextField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(IntervalField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(NumericField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ScaleField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Permission.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_PermissionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Trigger.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ZeroDateTask.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ZeroDateTaskRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Task.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Config.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Field.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Theme.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(PromisExtendedConfig.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CalendarEvent.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Result.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_ResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Core-package classes are parsed by their own proxies with the same realm, json and
        // update arguments as the project classes.
        if (clazz.equals(Account.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_corerealm_AccountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Project.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_corerealm_ProjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(SyncItem.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // For an unknown class the JSON is never read, because the throw comes before any proxy
        // call.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates a new object of the requested model class by reading from an android.util.JsonReader
     * stream. Unlike the JSONObject variant it takes no update flag. The reader is passed to the
     * proxy as is, so its position when the call is made is the point where parsing starts.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Validation runs before any proxy touches the reader, so a rejected class leaves the
        // stream unread.
        checkClass(clazz);

        // The proxy consumes input from the reader, so the reader's state after the call depends
        // on that proxy. An IOException from the stream propagates unchanged.
        if (clazz.equals(Message.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_MessageRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Page.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Answer.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_AnswerRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(DateLineCard.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_DateLineCardRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Link.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_LinkRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ExtendedConfig.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Contact.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ContactRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Schedule.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Card.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(VideoCaptureField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(BarcodeCaptureField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ImageCaptureField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(TextChoiceField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(DateField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ImageChoiceField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(TextField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(IntervalField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(NumericField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ScaleField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Permission.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_PermissionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Trigger.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ZeroDateTask.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ZeroDateTaskRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Task.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Config.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ConfigRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Field.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Theme.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(PromisExtendedConfig.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CalendarEvent.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Result.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_ResultRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Account.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_corerealm_AccountRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Project.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_corerealm_ProjectRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(SyncItem.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        // Reached for a class outside the 32 before the reader has been used at all.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates a standalone copy of a managed object, up to maxDepth levels of references, through
     * the proxy of its model class. The class is taken straight from getSuperclass, with no
     * instanceof check as in copyOrUpdate. realmObject must therefore be a proxy instance. The
     * cache maps already-copied objects to their cache data and is forwarded to the proxy as
     * given.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because realmObject is a proxy
        // generated by RealmProxy whose superclass is the model type
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The copy starts at depth 0 of maxDepth. Example: with maxDepth 2, the proxy is called
        // with current depth 0 and limit 2. How deeper levels are counted is handled inside the
        // proxy.
        if (clazz.equals(Message.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_MessageRealmProxy.createDetachedCopy((Message) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Page.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_PageRealmProxy.createDetachedCopy((Page) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Answer.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_AnswerRealmProxy.createDetachedCopy((Answer) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DateLineCard.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_DateLineCardRealmProxy.createDetachedCopy((DateLineCard) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Link.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_LinkRealmProxy.createDetachedCopy((Link) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ExtendedConfig.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxy.createDetachedCopy((ExtendedConfig) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Contact.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ContactRealmProxy.createDetachedCopy((Contact) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Schedule.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ScheduleRealmProxy.createDetachedCopy((Schedule) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Card.class)) {
            // A Card proxy resolves to Card.class via getSuperclass. A DateLineCard proxy resolves
            // to DateLineCard.class and matched its own branch earlier, so the two are copied by
            // different proxies.
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_CardRealmProxy.createDetachedCopy((Card) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(VideoCaptureField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.createDetachedCopy((VideoCaptureField) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BarcodeCaptureField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.createDetachedCopy((BarcodeCaptureField) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ImageCaptureField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.createDetachedCopy((ImageCaptureField) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TextChoiceField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.createDetachedCopy((TextChoiceField) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DateField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.createDetachedCopy((DateField) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ImageChoiceField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.createDetachedCopy((ImageChoiceField) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TextField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.createDetachedCopy((TextField) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(IntervalField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.createDetachedCopy((IntervalField) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NumericField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.createDetachedCopy((NumericField) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ScaleField.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.createDetachedCopy((ScaleField) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Permission.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_PermissionRealmProxy.createDetachedCopy((Permission) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Trigger.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_TriggerRealmProxy.createDetachedCopy((Trigger) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ZeroDateTask.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ZeroDateTaskRealmProxy.createDetachedCopy((ZeroDateTask) realmObject, 0, maxDepth, cache));
        }
        // A ZeroDateTask proxy has ZeroDateTask as its superclass, so it matched seven checks
        // earlier and never reaches this Task branch.
        if (clazz.equals(Task.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_TaskRealmProxy.createDetachedCopy((Task) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Config.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ConfigRealmProxy.createDetachedCopy((Config) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Field.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy.createDetachedCopy((Field) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Theme.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_ThemeRealmProxy.createDetachedCopy((Theme) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PromisExtendedConfig.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_config_PromisExtendedConfigRealmProxy.createDetachedCopy((PromisExtendedConfig) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CalendarEvent.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxy.createDetachedCopy((CalendarEvent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Result.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_projectrealm_ResultRealmProxy.createDetachedCopy((Result) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Account.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_corerealm_AccountRealmProxy.createDetachedCopy((Account) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Project.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_corerealm_ProjectRealmProxy.createDetachedCopy((Project) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SyncItem.class)) {
            return clazz.cast(io.realm.org_telrizo_mycap_data_corerealm_SyncItemRealmProxy.createDetachedCopy((SyncItem) realmObject, 0, maxDepth, cache));
        }
        // Reached when getSuperclass gives none of the 32 classes. For an object that is not a
        // proxy, getSuperclass returns its parent type instead of its own class, which can select
        // a different branch or none.
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public boolean transformerApplied() {
        // A constant true, so every call reports the same value regardless of which model classes
        // are registered.
        return true;
    }
}
