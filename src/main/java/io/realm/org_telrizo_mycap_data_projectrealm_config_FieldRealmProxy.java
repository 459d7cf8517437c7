/*
 * Keeps a Field object as a row of the "Field" table: every realmGet$/realmSet$ accessor reads or
 * writes that row through proxyState, using the column keys held in FieldColumnInfo. Static entry
 * points bring data in from JSON objects, JSON streams, unmanaged objects (copyOrUpdate, copy) or
 * direct native writes (insert, insertOrUpdate), and each recurses into the matching proxy of
 * every linked object and choice list. createDetachedCopy turns rows back into unmanaged objects.
 * The copy and insert paths share a map so an object met twice yields one row, and they register
 * each new row before following its links.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telrizo.mycap.data.projectrealm.config.Field;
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
 * Each instance is a live view rather than a holder of values: reads and committed writes go
 * straight to the row in proxyState, and each accessor first calls checkIfValid on the owning
 * Realm, so a proxy stops working once that Realm can no longer be used from the calling context.
 * Equality and hashing follow the row, not the field values.
 */
@SuppressWarnings("all")
public class org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy extends Field
    implements RealmObjectProxy, org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface {

  /**
   * Resolves the 18 persisted properties of "Field" to column keys once per opened schema, so
   * accessors and native writes address columns by key instead of by name. Every accessor, copy
   * and insert path in this class reads its keys from one of these objects. A property added to
   * the schema needs an index field here, a line in the first constructor and a line in
   * copy(ColumnInfo, ColumnInfo), or its key stays at the Java default of 0.
   */
  static final class FieldColumnInfo extends ColumnInfo {
    /**
     * One key per persisted property, named after it; getters, setters and the static writers pass
     * these as the column argument.
     */
    long identifierIndex;
    long answerFormatIndex;
    long titleIndex;
    long requiredIndex;
    long branchingLogicIndex;
    long sectionTitleIndex;
    long providerInfoIndex;
    long barcodeCaptureFieldIndex;
    long dateFieldIndex;
    long imageCaptureFieldIndex;
    long intervalFieldIndex;
    long numericFieldIndex;
    long textFieldIndex;
    long scaleFieldIndex;
    long videoCaptureFieldIndex;
    long choiceAnswerStyleIndex;
    long textChoicesIndex;
    long imageChoicesIndex;
    /**
     * Highest column index reported by the object schema; copy passes it to OsObjectBuilder
     * together with the table.
     */
    long maxColumnIndexValue;

    /**
     * Looks up the "Field" object schema in the opened file and records the key of each property.
     * super(18) is given the property count in advance, and the Java name and the internal column
     * name are the same string for every property.
     */
    FieldColumnInfo(OsSchemaInfo schemaInfo) {
      super(18);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Field");
      this.identifierIndex = addColumnDetails("identifier", "identifier", objectSchemaInfo);
      this.answerFormatIndex = addColumnDetails("answerFormat", "answerFormat", objectSchemaInfo);
      this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
      this.requiredIndex = addColumnDetails("required", "required", objectSchemaInfo);
      this.branchingLogicIndex = addColumnDetails("branchingLogic", "branchingLogic", objectSchemaInfo);
      this.sectionTitleIndex = addColumnDetails("sectionTitle", "sectionTitle", objectSchemaInfo);
      this.providerInfoIndex = addColumnDetails("providerInfo", "providerInfo", objectSchemaInfo);
      this.barcodeCaptureFieldIndex = addColumnDetails("barcodeCaptureField", "barcodeCaptureField", objectSchemaInfo);
      this.dateFieldIndex = addColumnDetails("dateField", "dateField", objectSchemaInfo);
      this.imageCaptureFieldIndex = addColumnDetails("imageCaptureField", "imageCaptureField", objectSchemaInfo);
      this.intervalFieldIndex = addColumnDetails("intervalField", "intervalField", objectSchemaInfo);
      this.numericFieldIndex = addColumnDetails("numericField", "numericField", objectSchemaInfo);
      this.textFieldIndex = addColumnDetails("textField", "textField", objectSchemaInfo);
      this.scaleFieldIndex = addColumnDetails("scaleField", "scaleField", objectSchemaInfo);
      this.videoCaptureFieldIndex = addColumnDetails("videoCaptureField", "videoCaptureField", objectSchemaInfo);
      this.choiceAnswerStyleIndex = addColumnDetails("choiceAnswerStyle", "choiceAnswerStyle", objectSchemaInfo);
      this.textChoicesIndex = addColumnDetails("textChoices", "textChoices", objectSchemaInfo);
      this.imageChoicesIndex = addColumnDetails("imageChoices", "imageChoices", objectSchemaInfo);
      // Read only after all addColumnDetails calls, from the same object schema, so it covers
      // every column just registered.
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Builds a duplicate of src with the requested mutability: the base constructor takes over the
     * shared ColumnInfo state, and copy then fills in the 19 subclass fields, which the base class
     * knows nothing about.
     */
    FieldColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new FieldColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final FieldColumnInfo src = (FieldColumnInfo) rawSrc;
      final FieldColumnInfo dst = (FieldColumnInfo) rawDst;
      dst.identifierIndex = src.identifierIndex;
      dst.answerFormatIndex = src.answerFormatIndex;
      dst.titleIndex = src.titleIndex;
      dst.requiredIndex = src.requiredIndex;
      dst.branchingLogicIndex = src.branchingLogicIndex;
      dst.sectionTitleIndex = src.sectionTitleIndex;
      dst.providerInfoIndex = src.providerInfoIndex;
      dst.barcodeCaptureFieldIndex = src.barcodeCaptureFieldIndex;
      dst.dateFieldIndex = src.dateFieldIndex;
      dst.imageCaptureFieldIndex = src.imageCaptureFieldIndex;
      dst.intervalFieldIndex = src.intervalFieldIndex;
      dst.numericFieldIndex = src.numericFieldIndex;
      dst.textFieldIndex = src.textFieldIndex;
      dst.scaleFieldIndex = src.scaleFieldIndex;
      dst.videoCaptureFieldIndex = src.videoCaptureFieldIndex;
      dst.choiceAnswerStyleIndex = src.choiceAnswerStyleIndex;
      dst.textChoicesIndex = src.textChoicesIndex;
      dst.imageChoicesIndex = src.imageChoicesIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once, when the class is initialised, by createExpectedObjectSchemaInfo, and handed out
   * unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set together with proxyState by realm$injectObjectContext; every accessor reads its column
   * keys from here.
   */
  private FieldColumnInfo columnInfo;
  /**
   * Holds the Realm, the row, the construction flag, acceptDefaultValue and the exclude-field
   * list; it is null until realm$injectObjectContext runs.
   */
  private ProxyState<Field> proxyState;
  /**
   * Lazily created wrapper around the row's textChoices list. It is built on the first
   * realmGet$textChoices and reused afterwards, so every caller of that getter on one proxy gets
   * the same RealmList object.
   */
  private RealmList<TextChoiceField> textChoicesRealmList;
  /**
   * Same lazy cache as textChoicesRealmList, for the imageChoices column.
   */
  private RealmList<ImageChoiceField> imageChoicesRealmList;

  /**
   * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
   * from the thread-local context that newProxyInstance prepares around this constructor call.
   * Marking construction as finished switches every setter from its under-construction branch,
   * which may skip writes, to the ordinary branch that validates and writes.
   */
  org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    // newProxyInstance fills this context immediately before construction and clears it
    // immediately after, so only a read during that window sees the values it set.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (FieldColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<Field>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public String realmGet$identifier() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.identifierIndex);
  }

  @Override
  public void realmSet$identifier(String value) {
    if (proxyState.isUnderConstruction()) {
      // newProxyInstance passes false, so a call made while constructing a proxy for an existing
      // row leaves that row's stored value untouched. createObjectInternal(..., true, ...) in
      // createOrUpdateUsingJsonObject is the case where such calls are kept.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'identifier' to null.");
      }
      row.getTable().setString(columnInfo.identifierIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'identifier' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.identifierIndex, value);
  }

  @Override
  public String realmGet$answerFormat() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.answerFormatIndex);
  }

  @Override
  public void realmSet$answerFormat(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'answerFormat' to null.");
      }
      row.getTable().setString(columnInfo.answerFormatIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'answerFormat' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.answerFormatIndex, value);
  }

  @Override
  public String realmGet$title() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
  }

  @Override
  public void realmSet$title(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
      }
      row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
  }

  @Override
  public boolean realmGet$required() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.requiredIndex);
  }

  @Override
  public void realmSet$required(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.requiredIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.requiredIndex, value);
  }

  @Override
  public String realmGet$branchingLogic() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.branchingLogicIndex);
  }

  @Override
  public void realmSet$branchingLogic(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.branchingLogicIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.branchingLogicIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.branchingLogicIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.branchingLogicIndex, value);
    }
  }

  @Override
  public String realmGet$sectionTitle() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sectionTitleIndex);
  }

  @Override
  public void realmSet$sectionTitle(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.sectionTitleIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.sectionTitleIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.sectionTitleIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.sectionTitleIndex, value);
    }
  }

  @Override
  public String realmGet$providerInfo() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.providerInfoIndex);
  }

  @Override
  public void realmSet$providerInfo(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.providerInfoIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.providerInfoIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.providerInfoIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.providerInfoIndex, value);
    }
  }

  @Override
  public BarcodeCaptureField realmGet$barcodeCaptureField() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.barcodeCaptureFieldIndex)) {
      return null;
    }
    return (BarcodeCaptureField) proxyState.getRealm$realm().get(BarcodeCaptureField.class, proxyState.getRow$realm().getLink(columnInfo.barcodeCaptureFieldIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$barcodeCaptureField(BarcodeCaptureField value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // createOrUpdateUsingJsonObject puts this key in the exclude list whenever the JSON contains
      // it. A link assigned while the object is being created is therefore dropped here, the JSON
      // value set later wins, and no throwaway linked object is copied into the Realm first.
      if (proxyState.getExcludeFields$realm().contains("barcodeCaptureField")) {
          return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        // The cast to Realm means this construction branch works only for proxies whose BaseRealm
        // is a Realm; any other subclass fails with ClassCastException here.
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.barcodeCaptureFieldIndex);
        return;
      }
      proxyState.checkValidObject(value);
      // The link stores the target's row index, read from the target's own proxy state, and is
      // flagged as a default value like the other writes made during construction.
      row.getTable().setLink(columnInfo.barcodeCaptureFieldIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.barcodeCaptureFieldIndex);
      return;
    }
    proxyState.checkValidObject(value);
    // Ordinary branch: the target is not copied, and only its row index is stored, so the target
    // has to pass checkValidObject as a managed object already.
    proxyState.getRow$realm().setLink(columnInfo.barcodeCaptureFieldIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  @Override
  public DateField realmGet$dateField() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.dateFieldIndex)) {
      return null;
    }
    return (DateField) proxyState.getRealm$realm().get(DateField.class, proxyState.getRow$realm().getLink(columnInfo.dateFieldIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$dateField(DateField value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("dateField")) {
          return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.dateFieldIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.dateFieldIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.dateFieldIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.dateFieldIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  @Override
  public ImageCaptureField realmGet$imageCaptureField() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.imageCaptureFieldIndex)) {
      return null;
    }
    return (ImageCaptureField) proxyState.getRealm$realm().get(ImageCaptureField.class, proxyState.getRow$realm().getLink(columnInfo.imageCaptureFieldIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$imageCaptureField(ImageCaptureField value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("imageCaptureField")) {
          return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.imageCaptureFieldIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.imageCaptureFieldIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.imageCaptureFieldIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.imageCaptureFieldIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  @Override
  public IntervalField realmGet$intervalField() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.intervalFieldIndex)) {
      return null;
    }
    return (IntervalField) proxyState.getRealm$realm().get(IntervalField.class, proxyState.getRow$realm().getLink(columnInfo.intervalFieldIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$intervalField(IntervalField value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("intervalField")) {
          return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.intervalFieldIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.intervalFieldIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.intervalFieldIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.intervalFieldIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  @Override
  public NumericField realmGet$numericField() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.numericFieldIndex)) {
      return null;
    }
    return (NumericField) proxyState.getRealm$realm().get(NumericField.class, proxyState.getRow$realm().getLink(columnInfo.numericFieldIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$numericField(NumericField value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("numericField")) {
          return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.numericFieldIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.numericFieldIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.numericFieldIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.numericFieldIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  @Override
  public TextField realmGet$textField() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.textFieldIndex)) {
      return null;
    }
    return (TextField) proxyState.getRealm$realm().get(TextField.class, proxyState.getRow$realm().getLink(columnInfo.textFieldIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$textField(TextField value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("textField")) {
          return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.textFieldIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.textFieldIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.textFieldIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.textFieldIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  @Override
  public ScaleField realmGet$scaleField() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.scaleFieldIndex)) {
      return null;
    }
    return (ScaleField) proxyState.getRealm$realm().get(ScaleField.class, proxyState.getRow$realm().getLink(columnInfo.scaleFieldIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$scaleField(ScaleField value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("scaleField")) {
          return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.scaleFieldIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.scaleFieldIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.scaleFieldIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.scaleFieldIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  @Override
  public VideoCaptureField realmGet$videoCaptureField() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.videoCaptureFieldIndex)) {
      return null;
    }
    return (VideoCaptureField) proxyState.getRealm$realm().get(VideoCaptureField.class, proxyState.getRow$realm().getLink(columnInfo.videoCaptureFieldIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$videoCaptureField(VideoCaptureField value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("videoCaptureField")) {
          return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.videoCaptureFieldIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.videoCaptureFieldIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.videoCaptureFieldIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.videoCaptureFieldIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  @Override
  public String realmGet$choiceAnswerStyle() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.choiceAnswerStyleIndex);
  }

  @Override
  public void realmSet$choiceAnswerStyle(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.choiceAnswerStyleIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.choiceAnswerStyleIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.choiceAnswerStyleIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.choiceAnswerStyleIndex, value);
    }
  }

  @Override
  public RealmList<TextChoiceField> realmGet$textChoices() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (textChoicesRealmList != null) {
      return textChoicesRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.textChoicesIndex);
      textChoicesRealmList = new RealmList<TextChoiceField>(TextChoiceField.class, osList, proxyState.getRealm$realm());
      return textChoicesRealmList;
    }
  }

  @Override
  public void realmSet$textChoices(RealmList<TextChoiceField> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("textChoices")) {
          return;
      }
      // A list that is already managed is used as is; only an unmanaged list is copied element by
      // element.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<TextChoiceField> original = value;
        value = new RealmList<TextChoiceField>();
        for (TextChoiceField item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // Shared write path for both modes: the stored list is overwritten in place when the lengths
    // match and rebuilt otherwise.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.textChoicesIndex);
    // Example: stored [A, B, C] and value [C, A, B] have equal length, so positions 0 to 2 are
    // overwritten with the rows of C, A and B. A value of [A, B] would instead clear the list and
    // append A, then B.
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        TextChoiceField linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        // checkValidObject runs on each element before its row index is read. If it rejects an
        // element, the positions before it have already been replaced.
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // removeAll runs before the null check, so realmSet$textChoices(null) leaves an empty list,
      // not an untouched one.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        TextChoiceField linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  @Override
  public RealmList<ImageChoiceField> realmGet$imageChoices() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (imageChoicesRealmList != null) {
      return imageChoicesRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imageChoicesIndex);
      imageChoicesRealmList = new RealmList<ImageChoiceField>(ImageChoiceField.class, osList, proxyState.getRealm$realm());
      return imageChoicesRealmList;
    }
  }

  @Override
  public void realmSet$imageChoices(RealmList<ImageChoiceField> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("imageChoices")) {
          return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<ImageChoiceField> original = value;
        value = new RealmList<ImageChoiceField>();
        for (ImageChoiceField item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imageChoicesIndex);
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ImageChoiceField linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ImageChoiceField linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Describes the schema this class expects: class "Field" with 18 persisted properties and 0
   * computed ones. In addPersistedProperty the three booleans are primary key, indexed and
   * required. None of the properties is a primary key or indexed, and required is true exactly for
   * identifier, answerFormat, title and required, the four columns whose setters refuse null. Link
   * properties name their target class, and textChoices and imageChoices are LIST links.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Field", 18, 0);
    builder.addPersistedProperty("identifier", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("answerFormat", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("required", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("branchingLogic", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("sectionTitle", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("providerInfo", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("barcodeCaptureField", RealmFieldType.OBJECT, "BarcodeCaptureField");
    builder.addPersistedLinkProperty("dateField", RealmFieldType.OBJECT, "DateField");
    builder.addPersistedLinkProperty("imageCaptureField", RealmFieldType.OBJECT, "ImageCaptureField");
    builder.addPersistedLinkProperty("intervalField", RealmFieldType.OBJECT, "IntervalField");
    builder.addPersistedLinkProperty("numericField", RealmFieldType.OBJECT, "NumericField");
    builder.addPersistedLinkProperty("textField", RealmFieldType.OBJECT, "TextField");
    builder.addPersistedLinkProperty("scaleField", RealmFieldType.OBJECT, "ScaleField");
    builder.addPersistedLinkProperty("videoCaptureField", RealmFieldType.OBJECT, "VideoCaptureField");
    builder.addPersistedProperty("choiceAnswerStyle", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("textChoices", RealmFieldType.LIST, "TextChoiceField");
    builder.addPersistedLinkProperty("imageChoices", RealmFieldType.LIST, "ImageChoiceField");
    return builder.build();
  }

  /**
   * Returns the single schema description built at class load; callers get the same object every
   * time.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds a fresh FieldColumnInfo from the given schema through the constructor that resolves
   * each column by name.
   */
  public static FieldColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new FieldColumnInfo(schemaInfo);
  }

  /**
   * Creates one new Field object and fills it from a JSONObject; the schema has no primary key to
   * match an existing row against. Keys absent from the JSON are not touched, so the object keeps
   * whatever was written during creation. Keys present with a JSON null set the property to null,
   * which throws for identifier, answerFormat, title and required. The update flag is not used for
   * this object and is only passed on to the nested proxies.
   */
  public static Field createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // Collects the link and list keys that appear in the JSON; the capacity of 10 matches the
    // eight single links plus the two lists. The construction-time setters skip exactly these
    // keys, as their exclude checks show.
    final List<String> excludeFields = new ArrayList<String>(10);
    if (json.has("barcodeCaptureField")) {
      excludeFields.add("barcodeCaptureField");
    }
    if (json.has("dateField")) {
      excludeFields.add("dateField");
    }
    if (json.has("imageCaptureField")) {
      excludeFields.add("imageCaptureField");
    }
    if (json.has("intervalField")) {
      excludeFields.add("intervalField");
    }
    if (json.has("numericField")) {
      excludeFields.add("numericField");
    }
    if (json.has("textField")) {
      excludeFields.add("textField");
    }
    if (json.has("scaleField")) {
      excludeFields.add("scaleField");
    }
    if (json.has("videoCaptureField")) {
      excludeFields.add("videoCaptureField");
    }
    if (json.has("textChoices")) {
      excludeFields.add("textChoices");
    }
    if (json.has("imageChoices")) {
      excludeFields.add("imageChoices");
    }
    // The second argument turns acceptDefaultValue on, so construction-time writes to scalar
    // columns and to links not named in excludeFields are kept.
    Field obj = realm.createObjectInternal(Field.class, true, excludeFields);

    final org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface objProxy = (org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) obj;
    if (json.has("identifier")) {
      if (json.isNull("identifier")) {
        objProxy.realmSet$identifier(null);
      } else {
        objProxy.realmSet$identifier((String) json.getString("identifier"));
      }
    }
    if (json.has("answerFormat")) {
      if (json.isNull("answerFormat")) {
        objProxy.realmSet$answerFormat(null);
      } else {
        objProxy.realmSet$answerFormat((String) json.getString("answerFormat"));
      }
    }
    if (json.has("title")) {
      if (json.isNull("title")) {
        objProxy.realmSet$title(null);
      } else {
        objProxy.realmSet$title((String) json.getString("title"));
      }
    }
    // A JSON null for "required" is an error here rather than a default of false. The object has
    // already been created by then, so the exception leaves a partly filled row unless the caller
    // abandons the write.
    if (json.has("required")) {
      if (json.isNull("required")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'required' to null.");
      } else {
        objProxy.realmSet$required((boolean) json.getBoolean("required"));
      }
    }
    if (json.has("branchingLogic")) {
      if (json.isNull("branchingLogic")) {
        objProxy.realmSet$branchingLogic(null);
      } else {
        objProxy.realmSet$branchingLogic((String) json.getString("branchingLogic"));
      }
    }
    if (json.has("sectionTitle")) {
      if (json.isNull("sectionTitle")) {
        objProxy.realmSet$sectionTitle(null);
      } else {
        objProxy.realmSet$sectionTitle((String) json.getString("sectionTitle"));
      }
    }
    if (json.has("providerInfo")) {
      if (json.isNull("providerInfo")) {
        objProxy.realmSet$providerInfo(null);
      } else {
        objProxy.realmSet$providerInfo((String) json.getString("providerInfo"));
      }
    }
    if (json.has("barcodeCaptureField")) {
      if (json.isNull("barcodeCaptureField")) {
        objProxy.realmSet$barcodeCaptureField(null);
      } else {
        // The nested object is created by the linked proxy from its own JSON sub-object with the
        // same update flag and then attached; getJSONObject throws JSONException if the value is
        // not an object.
        BarcodeCaptureField barcodeCaptureFieldObj = org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("barcodeCaptureField"), update);
        objProxy.realmSet$barcodeCaptureField(barcodeCaptureFieldObj);
      }
    }
    if (json.has("dateField")) {
      if (json.isNull("dateField")) {
        objProxy.realmSet$dateField(null);
      } else {
        DateField dateFieldObj = org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("dateField"), update);
        objProxy.realmSet$dateField(dateFieldObj);
      }
    }
    if (json.has("imageCaptureField")) {
      if (json.isNull("imageCaptureField")) {
        objProxy.realmSet$imageCaptureField(null);
      } else {
        ImageCaptureField imageCaptureFieldObj = org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("imageCaptureField"), update);
        objProxy.realmSet$imageCaptureField(imageCaptureFieldObj);
      }
    }
    if (json.has("intervalField")) {
      if (json.isNull("intervalField")) {
        objProxy.realmSet$intervalField(null);
      } else {
        IntervalField intervalFieldObj = org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("intervalField"), update);
        objProxy.realmSet$intervalField(intervalFieldObj);
      }
    }
    if (json.has("numericField")) {
      if (json.isNull("numericField")) {
        objProxy.realmSet$numericField(null);
      } else {
        NumericField numericFieldObj = org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("numericField"), update);
        objProxy.realmSet$numericField(numericFieldObj);
      }
    }
    if (json.has("textField")) {
      if (json.isNull("textField")) {
        objProxy.realmSet$textField(null);
      } else {
        TextField textFieldObj = org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("textField"), update);
        objProxy.realmSet$textField(textFieldObj);
      }
    }
    if (json.has("scaleField")) {
      if (json.isNull("scaleField")) {
        objProxy.realmSet$scaleField(null);
      } else {
        ScaleField scaleFieldObj = org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("scaleField"), update);
        objProxy.realmSet$scaleField(scaleFieldObj);
      }
    }
    if (json.has("videoCaptureField")) {
      if (json.isNull("videoCaptureField")) {
        objProxy.realmSet$videoCaptureField(null);
      } else {
        VideoCaptureField videoCaptureFieldObj = org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("videoCaptureField"), update);
        objProxy.realmSet$videoCaptureField(videoCaptureFieldObj);
      }
    }
    if (json.has("choiceAnswerStyle")) {
      if (json.isNull("choiceAnswerStyle")) {
        objProxy.realmSet$choiceAnswerStyle(null);
      } else {
        objProxy.realmSet$choiceAnswerStyle((String) json.getString("choiceAnswerStyle"));
      }
    }
    if (json.has("textChoices")) {
      if (json.isNull("textChoices")) {
        objProxy.realmSet$textChoices(null);
      } else {
        // The list is emptied and then rebuilt in JSON array order, and each element is created
        // through the element proxy before it is appended. Example: "textChoices": [x, y] produces
        // a two-element list regardless of what the list held before.
        objProxy.realmGet$textChoices().clear();
        JSONArray array = json.getJSONArray("textChoices");
        for (int i = 0; i < array.length(); i++) {
          TextChoiceField item = org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$textChoices().add(item);
        }
      }
    }
    if (json.has("imageChoices")) {
      if (json.isNull("imageChoices")) {
        objProxy.realmSet$imageChoices(null);
      } else {
        objProxy.realmGet$imageChoices().clear();
        JSONArray array = json.getJSONArray("imageChoices");
        for (int i = 0; i < array.length(); i++) {
          ImageChoiceField item = org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$imageChoices().add(item);
        }
      }
    }
    return obj;
  }

  @TargetApi(11)
  public static Field createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    Field obj = new Field();
    final org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface objProxy = (org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("identifier")) {
        // peek decides between reading a string and consuming a JSON null. In the null case
        // skipValue runs first, so the reader has advanced past the token before the setter runs.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$identifier((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$identifier(null);
        }
      } else if (name.equals("answerFormat")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$answerFormat((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$answerFormat(null);
        }
      } else if (name.equals("title")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$title((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$title(null);
        }
      } else if (name.equals("required")) {
        // For "required" the null token is consumed before throwing, so the reader is positioned
        // past the value when the IllegalArgumentException propagates.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'required' to null.");
        } else {
          objProxy.realmSet$required((boolean) reader.nextBoolean());
        }
      } else if (name.equals("branchingLogic")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$branchingLogic((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$branchingLogic(null);
        }
      } else if (name.equals("sectionTitle")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$sectionTitle((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$sectionTitle(null);
        }
      } else if (name.equals("providerInfo")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$providerInfo((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$providerInfo(null);
        }
      } else if (name.equals("barcodeCaptureField")) {
        // The linked proxy reads the nested object from this same reader and must consume exactly
        // that object, so this loop resumes at the next name.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$barcodeCaptureField(null);
        } else {
          BarcodeCaptureField barcodeCaptureFieldObj = org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$barcodeCaptureField(barcodeCaptureFieldObj);
        }
      } else if (name.equals("dateField")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$dateField(null);
        } else {
          DateField dateFieldObj = org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$dateField(dateFieldObj);
        }
      } else if (name.equals("imageCaptureField")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$imageCaptureField(null);
        } else {
          ImageCaptureField imageCaptureFieldObj = org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$imageCaptureField(imageCaptureFieldObj);
        }
      } else if (name.equals("intervalField")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$intervalField(null);
        } else {
          IntervalField intervalFieldObj = org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$intervalField(intervalFieldObj);
        }
      } else if (name.equals("numericField")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$numericField(null);
        } else {
          NumericField numericFieldObj = org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$numericField(numericFieldObj);
        }
      } else if (name.equals("textField")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$textField(null);
        } else {
          TextField textFieldObj = org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$textField(textFieldObj);
        }
      } else if (name.equals("scaleField")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$scaleField(null);
        } else {
          ScaleField scaleFieldObj = org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$scaleField(scaleFieldObj);
        }
      } else if (name.equals("videoCaptureField")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$videoCaptureField(null);
        } else {
          VideoCaptureField videoCaptureFieldObj = org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$videoCaptureField(videoCaptureFieldObj);
        }
      } else if (name.equals("choiceAnswerStyle")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$choiceAnswerStyle((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$choiceAnswerStyle(null);
        }
      } else if (name.equals("textChoices")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$textChoices(null);
        } else {
          // A new empty RealmList is set first and elements are appended to it through the getter,
          // so the array's order is kept and a JSON [] yields an empty list rather than null.
          objProxy.realmSet$textChoices(new RealmList<TextChoiceField>());
          reader.beginArray();
          while (reader.hasNext()) {
            TextChoiceField item = org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$textChoices().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("imageChoices")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$imageChoices(null);
        } else {
          objProxy.realmSet$imageChoices(new RealmList<ImageChoiceField>());
          reader.beginArray();
          while (reader.hasNext()) {
            ImageChoiceField item = org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$imageChoices().add(item);
          }
          reader.endArray();
        }
      } else {
        // Unrecognised names are skipped whole, including any nested object or array under them.
        reader.skipValue();
      }
    }
    reader.endObject();
    // copyToRealm persists the filled object together with its links and lists. Callers receive
    // its result, not the local obj.
    return realm.copyToRealm(obj);
  }

  /**
   * Wraps an existing row in a new proxy. The thread-local context holds the row, the column info
   * from the Realm's schema, acceptDefaultValue false and no excluded fields only for the duration
   * of the constructor. It is cleared right after, so a later construction on this thread cannot
   * pick up this row.
   */
  private static org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(Field.class), false, Collections.<String> emptyList());
    org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy obj = new org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns the argument untouched when it is already a proxy of a Realm with the same path, and
   * throws when it belongs to a Realm on a different thread. Otherwise a copy already made during
   * this operation is reused from the cache, and only an object not yet seen reaches copy. The
   * update flag is forwarded but decides nothing in this class.
   */
  public static Field copyOrUpdate(Realm realm, FieldColumnInfo columnInfo, Field object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      // Only proxies attached to a Realm are checked; an unmanaged object, or a proxy without a
      // Realm, falls through to the cache lookup.
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // A matching path means the object already lives in this Realm file, so no copy is made. A
        // managed object from a different file on the same thread is copied like an unmanaged one.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Field) cachedRealmObject;
    } else {
        return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Creates the managed row in two phases. First an OsObjectBuilder writes the scalar columns in
   * one createNewObject call. Then the proxy is cached, and the eight links and two lists are set
   * through its ordinary setters. Each linked object is resolved through the cache first and
   * otherwise through the linked class's copyOrUpdate, which receives the same cache and flags.
   */
  public static Field copy(Realm realm, FieldColumnInfo columnInfo, Field newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Checked again because copy is public and can be reached without copyOrUpdate; a source
    // already copied in this operation returns its existing copy.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Field) cachedRealmObject;
    }

    // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields
    Table table = realm.getTable(Field.class);
    // The flags passed in are handed to the builder unchanged.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.identifierIndex, ((org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) newObject).realmGet$identifier());
    builder.addString(columnInfo.answerFormatIndex, ((org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) newObject).realmGet$answerFormat());
    builder.addString(columnInfo.titleIndex, ((org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) newObject).realmGet$title());
    builder.addBoolean(columnInfo.requiredIndex, ((org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) newObject).realmGet$required());
    builder.addString(columnInfo.branchingLogicIndex, ((org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) newObject).realmGet$branchingLogic());
    builder.addString(columnInfo.sectionTitleIndex, ((org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) newObject).realmGet$sectionTitle());
    builder.addString(columnInfo.providerInfoIndex, ((org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) newObject).realmGet$providerInfo());
    builder.addString(columnInfo.choiceAnswerStyleIndex, ((org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) newObject).realmGet$choiceAnswerStyle());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    // The new proxy is built with acceptDefaultValue false and its construction is finished, so
    // the link and list setters called below take their ordinary branch. That branch writes
    // immediately and does not copy unmanaged values.
    org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    BarcodeCaptureField barcodeCaptureFieldObj = ((org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) newObject).realmGet$barcodeCaptureField();
    // A null source link is written as an explicit nullifyLink on the new row.
    if (barcodeCaptureFieldObj == null) {
      realmObjectCopy.realmSet$barcodeCaptureField(null);
    } else {
      BarcodeCaptureField cachebarcodeCaptureField = (BarcodeCaptureField) cache.get(barcodeCaptureFieldObj);
      if (cachebarcodeCaptureField != null) {
        realmObjectCopy.realmSet$barcodeCaptureField(cachebarcodeCaptureField);
      } else {
        // The column info for the linked class comes from this Realm's schema and is cast to that
        // proxy's own column info type.
        realmObjectCopy.realmSet$barcodeCaptureField(org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.BarcodeCaptureFieldColumnInfo) realm.getSchema().getColumnInfo(BarcodeCaptureField.class), barcodeCaptureFieldObj, update, cache, flags));
      }
    }

    DateField dateFieldObj = ((org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) newObject).realmGet$dateField();
    if (dateFieldObj == null) {
      realmObjectCopy.realmSet$dateField(null);
    } else {
      DateField cachedateField = (DateField) cache.get(dateFieldObj);
      if (cachedateField != null) {
        realmObjectCopy.realmSet$dateField(cachedateField);
      } else {
        realmObjectCopy.realmSet$dateField(org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.DateFieldColumnInfo) realm.getSchema().getColumnInfo(DateField.class), dateFieldObj, update, cache, flags));
      }
    }

    ImageCaptureField imageCaptureFieldObj = ((org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) newObject).realmGet$imageCaptureField();
    if (imageCaptureFieldObj == null) {
      realmObjectCopy.realmSet$imageCaptureField(null);
    } else {
      ImageCaptureField cacheimageCaptureField = (ImageCaptureField) cache.get(imageCaptureFieldObj);
      if (cacheimageCaptureField != null) {
        realmObjectCopy.realmSet$imageCaptureField(cacheimageCaptureField);
      } else {
        realmObjectCopy.realmSet$imageCaptureField(org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.ImageCaptureFieldColumnInfo) realm.getSchema().getColumnInfo(ImageCaptureField.class), imageCaptureFieldObj, update, cache, flags));
      }
    }

    IntervalField intervalFieldObj = ((org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) newObject).realmGet$intervalField();
    if (intervalFieldObj == null) {
      realmObjectCopy.realmSet$intervalField(null);
    } else {
      IntervalField cacheintervalField = (IntervalField) cache.get(intervalFieldObj);
      if (cacheintervalField != null) {
        realmObjectCopy.realmSet$intervalField(cacheintervalField);
      } else {
        realmObjectCopy.realmSet$intervalField(org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.IntervalFieldColumnInfo) realm.getSchema().getColumnInfo(IntervalField.class), intervalFieldObj, update, cache, flags));
      }
    }

    NumericField numericFieldObj = ((org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) newObject).realmGet$numericField();
    if (numericFieldObj == null) {
      realmObjectCopy.realmSet$numericField(null);
    } else {
      NumericField cachenumericField = (NumericField) cache.get(numericFieldObj);
      if (cachenumericField != null) {
        realmObjectCopy.realmSet$numericField(cachenumericField);
      } else {
        realmObjectCopy.realmSet$numericField(org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.NumericFieldColumnInfo) realm.getSchema().getColumnInfo(NumericField.class), numericFieldObj, update, cache, flags));
      }
    }

    TextField textFieldObj = ((org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) newObject).realmGet$textField();
    if (textFieldObj == null) {
      realmObjectCopy.realmSet$textField(null);
    } else {
      TextField cachetextField = (TextField) cache.get(textFieldObj);
      if (cachetextField != null) {
        realmObjectCopy.realmSet$textField(cachetextField);
      } else {
        realmObjectCopy.realmSet$textField(org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.TextFieldColumnInfo) realm.getSchema().getColumnInfo(TextField.class), textFieldObj, update, cache, flags));
      }
    }

    ScaleField scaleFieldObj = ((org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) newObject).realmGet$scaleField();
    if (scaleFieldObj == null) {
      realmObjectCopy.realmSet$scaleField(null);
    } else {
      ScaleField cachescaleField = (ScaleField) cache.get(scaleFieldObj);
      if (cachescaleField != null) {
        realmObjectCopy.realmSet$scaleField(cachescaleField);
      } else {
        realmObjectCopy.realmSet$scaleField(org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.ScaleFieldColumnInfo) realm.getSchema().getColumnInfo(ScaleField.class), scaleFieldObj, update, cache, flags));
      }
    }

    VideoCaptureField videoCaptureFieldObj = ((org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) newObject).realmGet$videoCaptureField();
    if (videoCaptureFieldObj == null) {
      realmObjectCopy.realmSet$videoCaptureField(null);
    } else {
      VideoCaptureField cachevideoCaptureField = (VideoCaptureField) cache.get(videoCaptureFieldObj);
      if (cachevideoCaptureField != null) {
        realmObjectCopy.realmSet$videoCaptureField(cachevideoCaptureField);
      } else {
        realmObjectCopy.realmSet$videoCaptureField(org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.VideoCaptureFieldColumnInfo) realm.getSchema().getColumnInfo(VideoCaptureField.class), videoCaptureFieldObj, update, cache, flags));
      }
    }

    RealmList<TextChoiceField> textChoicesList = ((org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) newObject).realmGet$textChoices();
    // A null source list leaves the new row's list as created. A non-null one is cleared and
    // refilled in source order, with each element taken from the cache or copied through the
    // element proxy.
    if (textChoicesList != null) {
      RealmList<TextChoiceField> textChoicesRealmList = realmObjectCopy.realmGet$textChoices();
      textChoicesRealmList.clear();
      for (int i = 0; i < textChoicesList.size(); i++) {
        TextChoiceField textChoicesItem = textChoicesList.get(i);
        // Items already copied earlier in this operation, even through a different path, are
        // reused from the cache instead of being duplicated.
        TextChoiceField cachetextChoices = (TextChoiceField) cache.get(textChoicesItem);
        if (cachetextChoices != null) {
          textChoicesRealmList.add(cachetextChoices);
        } else {
          textChoicesRealmList.add(org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.TextChoiceFieldColumnInfo) realm.getSchema().getColumnInfo(TextChoiceField.class), textChoicesList.get(i), update, cache, flags));
        }
      }
    }

    RealmList<ImageChoiceField> imageChoicesList = ((org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) newObject).realmGet$imageChoices();
    if (imageChoicesList != null) {
      RealmList<ImageChoiceField> imageChoicesRealmList = realmObjectCopy.realmGet$imageChoices();
      imageChoicesRealmList.clear();
      for (int i = 0; i < imageChoicesList.size(); i++) {
        ImageChoiceField imageChoicesItem = imageChoicesList.get(i);
        ImageChoiceField cacheimageChoices = (ImageChoiceField) cache.get(imageChoicesItem);
        if (cacheimageChoices != null) {
          imageChoicesRealmList.add(cacheimageChoices);
        } else {
          imageChoicesRealmList.add(org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.copyOrUpdate(realm, (org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.ImageChoiceFieldColumnInfo) realm.getSchema().getColumnInfo(ImageChoiceField.class), imageChoicesList.get(i), update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes an object as a new row through native table calls, without building a proxy for it. A
   * proxy already in a Realm with the same path returns its existing row index and writes nothing.
   * Null strings are skipped rather than written as null, and null links are left unset. Links and
   * list elements are resolved through the cache or inserted recursively through their own
   * proxies, which share the same cache.
   */
  public static long insert(Realm realm, Field object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(Field.class);
    long tableNativePtr = table.getNativePtr();
    FieldColumnInfo columnInfo = (FieldColumnInfo) realm.getSchema().getColumnInfo(Field.class);
    // The row is created empty and registered in the cache before any column is written, so a link
    // chain that leads back to this object resolves to this row index instead of inserting it
    // again.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface objectSource = (org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) object;
    String realmGet$identifier = objectSource.realmGet$identifier();
    if (realmGet$identifier != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, realmGet$identifier, false);
    }
    String realmGet$answerFormat = objectSource.realmGet$answerFormat();
    if (realmGet$answerFormat != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.answerFormatIndex, rowIndex, realmGet$answerFormat, false);
    }
    String realmGet$title = objectSource.realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
    }
    // required is always written, since a primitive boolean has no null to skip.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.requiredIndex, rowIndex, objectSource.realmGet$required(), false);
    String realmGet$branchingLogic = objectSource.realmGet$branchingLogic();
    if (realmGet$branchingLogic != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.branchingLogicIndex, rowIndex, realmGet$branchingLogic, false);
    }
    String realmGet$sectionTitle = objectSource.realmGet$sectionTitle();
    if (realmGet$sectionTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sectionTitleIndex, rowIndex, realmGet$sectionTitle, false);
    }
    String realmGet$providerInfo = objectSource.realmGet$providerInfo();
    if (realmGet$providerInfo != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.providerInfoIndex, rowIndex, realmGet$providerInfo, false);
    }

    BarcodeCaptureField barcodeCaptureFieldObj = objectSource.realmGet$barcodeCaptureField();
    if (barcodeCaptureFieldObj != null) {
      Long cachebarcodeCaptureField = cache.get(barcodeCaptureFieldObj);
      if (cachebarcodeCaptureField == null) {
        cachebarcodeCaptureField = org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.insert(realm, barcodeCaptureFieldObj, cache);
      }
      // The last argument false means the value is not written as a default, unlike the
      // construction-time writes in the setters.
      Table.nativeSetLink(tableNativePtr, columnInfo.barcodeCaptureFieldIndex, rowIndex, cachebarcodeCaptureField, false);
    }

    DateField dateFieldObj = objectSource.realmGet$dateField();
    if (dateFieldObj != null) {
      Long cachedateField = cache.get(dateFieldObj);
      if (cachedateField == null) {
        cachedateField = org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.insert(realm, dateFieldObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.dateFieldIndex, rowIndex, cachedateField, false);
    }

    ImageCaptureField imageCaptureFieldObj = objectSource.realmGet$imageCaptureField();
    if (imageCaptureFieldObj != null) {
      Long cacheimageCaptureField = cache.get(imageCaptureFieldObj);
      if (cacheimageCaptureField == null) {
        cacheimageCaptureField = org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.insert(realm, imageCaptureFieldObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.imageCaptureFieldIndex, rowIndex, cacheimageCaptureField, false);
    }

    IntervalField intervalFieldObj = objectSource.realmGet$intervalField();
    if (intervalFieldObj != null) {
      Long cacheintervalField = cache.get(intervalFieldObj);
      if (cacheintervalField == null) {
        cacheintervalField = org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.insert(realm, intervalFieldObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.intervalFieldIndex, rowIndex, cacheintervalField, false);
    }

    NumericField numericFieldObj = objectSource.realmGet$numericField();
    if (numericFieldObj != null) {
      Long cachenumericField = cache.get(numericFieldObj);
      if (cachenumericField == null) {
        cachenumericField = org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.insert(realm, numericFieldObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.numericFieldIndex, rowIndex, cachenumericField, false);
    }

    TextField textFieldObj = objectSource.realmGet$textField();
    if (textFieldObj != null) {
      Long cachetextField = cache.get(textFieldObj);
      if (cachetextField == null) {
        cachetextField = org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.insert(realm, textFieldObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.textFieldIndex, rowIndex, cachetextField, false);
    }

    ScaleField scaleFieldObj = objectSource.realmGet$scaleField();
    if (scaleFieldObj != null) {
      Long cachescaleField = cache.get(scaleFieldObj);
      if (cachescaleField == null) {
        cachescaleField = org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.insert(realm, scaleFieldObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.scaleFieldIndex, rowIndex, cachescaleField, false);
    }

    VideoCaptureField videoCaptureFieldObj = objectSource.realmGet$videoCaptureField();
    if (videoCaptureFieldObj != null) {
      Long cachevideoCaptureField = cache.get(videoCaptureFieldObj);
      if (cachevideoCaptureField == null) {
        cachevideoCaptureField = org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.insert(realm, videoCaptureFieldObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.videoCaptureFieldIndex, rowIndex, cachevideoCaptureField, false);
    }

    String realmGet$choiceAnswerStyle = objectSource.realmGet$choiceAnswerStyle();
    if (realmGet$choiceAnswerStyle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.choiceAnswerStyleIndex, rowIndex, realmGet$choiceAnswerStyle, false);
    }

    RealmList<TextChoiceField> textChoicesList = objectSource.realmGet$textChoices();
    if (textChoicesList != null) {
      // Opens an OsList over the new row's list column and appends elements in source order; for a
      // source of three items the stored list ends with three row indices in the same order.
      OsList textChoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.textChoicesIndex);
      for (TextChoiceField textChoicesItem : textChoicesList) {
        Long cacheItemIndextextChoices = cache.get(textChoicesItem);
        if (cacheItemIndextextChoices == null) {
          cacheItemIndextextChoices = org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.insert(realm, textChoicesItem, cache);
        }
        textChoicesOsList.addRow(cacheItemIndextextChoices);
      }
    }

    RealmList<ImageChoiceField> imageChoicesList = objectSource.realmGet$imageChoices();
    if (imageChoicesList != null) {
      OsList imageChoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imageChoicesIndex);
      for (ImageChoiceField imageChoicesItem : imageChoicesList) {
        Long cacheItemIndeximageChoices = cache.get(imageChoicesItem);
        if (cacheItemIndeximageChoices == null) {
          cacheItemIndeximageChoices = org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.insert(realm, imageChoicesItem, cache);
        }
        imageChoicesOsList.addRow(cacheItemIndeximageChoices);
      }
    }

    return rowIndex;
  }

  /**
   * Bulk form of insert over an iterator; the column info and the native table pointer are looked
   * up once for the whole batch. An object already in the cache is skipped, and a proxy of a Realm
   * with the same path is only recorded with its existing row index. Every other object gets a new
   * row, filled as in the single-object insert.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(Field.class);
    long tableNativePtr = table.getNativePtr();
    FieldColumnInfo columnInfo = (FieldColumnInfo) realm.getSchema().getColumnInfo(Field.class);
    Field object = null;
    while (objects.hasNext()) {
      object = (Field) objects.next();
      // Skipping cached objects means that an object appearing twice in the iterator, or already
      // inserted as a link of an earlier element, produces only one row.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
        if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface objectSource = (org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) object;
      String realmGet$identifier = objectSource.realmGet$identifier();
      if (realmGet$identifier != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, realmGet$identifier, false);
      }
      String realmGet$answerFormat = objectSource.realmGet$answerFormat();
      if (realmGet$answerFormat != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.answerFormatIndex, rowIndex, realmGet$answerFormat, false);
      }
      String realmGet$title = objectSource.realmGet$title();
      if (realmGet$title != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.requiredIndex, rowIndex, objectSource.realmGet$required(), false);
      String realmGet$branchingLogic = objectSource.realmGet$branchingLogic();
      if (realmGet$branchingLogic != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.branchingLogicIndex, rowIndex, realmGet$branchingLogic, false);
      }
      String realmGet$sectionTitle = objectSource.realmGet$sectionTitle();
      if (realmGet$sectionTitle != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.sectionTitleIndex, rowIndex, realmGet$sectionTitle, false);
      }
      String realmGet$providerInfo = objectSource.realmGet$providerInfo();
      if (realmGet$providerInfo != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.providerInfoIndex, rowIndex, realmGet$providerInfo, false);
      }

      BarcodeCaptureField barcodeCaptureFieldObj = objectSource.realmGet$barcodeCaptureField();
      if (barcodeCaptureFieldObj != null) {
        Long cachebarcodeCaptureField = cache.get(barcodeCaptureFieldObj);
        if (cachebarcodeCaptureField == null) {
          cachebarcodeCaptureField = org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.insert(realm, barcodeCaptureFieldObj, cache);
        }
        // Here links are written with table.setLink rather than Table.nativeSetLink; both receive
        // the row index from the cache or from the recursive insert.
        table.setLink(columnInfo.barcodeCaptureFieldIndex, rowIndex, cachebarcodeCaptureField, false);
      }

      DateField dateFieldObj = objectSource.realmGet$dateField();
      if (dateFieldObj != null) {
        Long cachedateField = cache.get(dateFieldObj);
        if (cachedateField == null) {
          cachedateField = org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.insert(realm, dateFieldObj, cache);
        }
        table.setLink(columnInfo.dateFieldIndex, rowIndex, cachedateField, false);
      }

      ImageCaptureField imageCaptureFieldObj = objectSource.realmGet$imageCaptureField();
      if (imageCaptureFieldObj != null) {
        Long cacheimageCaptureField = cache.get(imageCaptureFieldObj);
        if (cacheimageCaptureField == null) {
          cacheimageCaptureField = org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.insert(realm, imageCaptureFieldObj, cache);
        }
        table.setLink(columnInfo.imageCaptureFieldIndex, rowIndex, cacheimageCaptureField, false);
      }

      IntervalField intervalFieldObj = objectSource.realmGet$intervalField();
      if (intervalFieldObj != null) {
        Long cacheintervalField = cache.get(intervalFieldObj);
        if (cacheintervalField == null) {
          cacheintervalField = org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.insert(realm, intervalFieldObj, cache);
        }
        table.setLink(columnInfo.intervalFieldIndex, rowIndex, cacheintervalField, false);
      }

      NumericField numericFieldObj = objectSource.realmGet$numericField();
      if (numericFieldObj != null) {
        Long cachenumericField = cache.get(numericFieldObj);
        if (cachenumericField == null) {
          cachenumericField = org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.insert(realm, numericFieldObj, cache);
        }
        table.setLink(columnInfo.numericFieldIndex, rowIndex, cachenumericField, false);
      }

      TextField textFieldObj = objectSource.realmGet$textField();
      if (textFieldObj != null) {
        Long cachetextField = cache.get(textFieldObj);
        if (cachetextField == null) {
          cachetextField = org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.insert(realm, textFieldObj, cache);
        }
        table.setLink(columnInfo.textFieldIndex, rowIndex, cachetextField, false);
      }

      ScaleField scaleFieldObj = objectSource.realmGet$scaleField();
      if (scaleFieldObj != null) {
        Long cachescaleField = cache.get(scaleFieldObj);
        if (cachescaleField == null) {
          cachescaleField = org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.insert(realm, scaleFieldObj, cache);
        }
        table.setLink(columnInfo.scaleFieldIndex, rowIndex, cachescaleField, false);
      }

      VideoCaptureField videoCaptureFieldObj = objectSource.realmGet$videoCaptureField();
      if (videoCaptureFieldObj != null) {
        Long cachevideoCaptureField = cache.get(videoCaptureFieldObj);
        if (cachevideoCaptureField == null) {
          cachevideoCaptureField = org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.insert(realm, videoCaptureFieldObj, cache);
        }
        table.setLink(columnInfo.videoCaptureFieldIndex, rowIndex, cachevideoCaptureField, false);
      }

      String realmGet$choiceAnswerStyle = objectSource.realmGet$choiceAnswerStyle();
      if (realmGet$choiceAnswerStyle != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.choiceAnswerStyleIndex, rowIndex, realmGet$choiceAnswerStyle, false);
      }

      RealmList<TextChoiceField> textChoicesList = objectSource.realmGet$textChoices();
      if (textChoicesList != null) {
        OsList textChoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.textChoicesIndex);
        for (TextChoiceField textChoicesItem : textChoicesList) {
          Long cacheItemIndextextChoices = cache.get(textChoicesItem);
          if (cacheItemIndextextChoices == null) {
            cacheItemIndextextChoices = org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.insert(realm, textChoicesItem, cache);
          }
          textChoicesOsList.addRow(cacheItemIndextextChoices);
        }
      }

      RealmList<ImageChoiceField> imageChoicesList = objectSource.realmGet$imageChoices();
      if (imageChoicesList != null) {
        OsList imageChoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imageChoicesIndex);
        for (ImageChoiceField imageChoicesItem : imageChoicesList) {
          Long cacheItemIndeximageChoices = cache.get(imageChoicesItem);
          if (cacheItemIndeximageChoices == null) {
            cacheItemIndeximageChoices = org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.insert(realm, imageChoicesItem, cache);
          }
          imageChoicesOsList.addRow(cacheItemIndeximageChoices);
        }
      }

    }
  }

  /**
   * Same traversal as insert, with two differences: null strings and null links are written
   * explicitly as null or nullified, and lists are overwritten with the equal-length rule instead
   * of only being appended to. The schema declares no primary key, so there is no existing row to
   * look up, and any object not already in this Realm gets a row from createRow.
   */
  public static long insertOrUpdate(Realm realm, Field object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(Field.class);
    long tableNativePtr = table.getNativePtr();
    FieldColumnInfo columnInfo = (FieldColumnInfo) realm.getSchema().getColumnInfo(Field.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface objectSource = (org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) object;
    String realmGet$identifier = objectSource.realmGet$identifier();
    if (realmGet$identifier != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, realmGet$identifier, false);
    } else {
      // Writes an explicit null for an absent value, where insert leaves the column untouched.
      Table.nativeSetNull(tableNativePtr, columnInfo.identifierIndex, rowIndex, false);
    }
    String realmGet$answerFormat = objectSource.realmGet$answerFormat();
    if (realmGet$answerFormat != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.answerFormatIndex, rowIndex, realmGet$answerFormat, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.answerFormatIndex, rowIndex, false);
    }
    String realmGet$title = objectSource.realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.requiredIndex, rowIndex, objectSource.realmGet$required(), false);
    String realmGet$branchingLogic = objectSource.realmGet$branchingLogic();
    if (realmGet$branchingLogic != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.branchingLogicIndex, rowIndex, realmGet$branchingLogic, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.branchingLogicIndex, rowIndex, false);
    }
    String realmGet$sectionTitle = objectSource.realmGet$sectionTitle();
    if (realmGet$sectionTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sectionTitleIndex, rowIndex, realmGet$sectionTitle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.sectionTitleIndex, rowIndex, false);
    }
    String realmGet$providerInfo = objectSource.realmGet$providerInfo();
    if (realmGet$providerInfo != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.providerInfoIndex, rowIndex, realmGet$providerInfo, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.providerInfoIndex, rowIndex, false);
    }

    BarcodeCaptureField barcodeCaptureFieldObj = objectSource.realmGet$barcodeCaptureField();
    if (barcodeCaptureFieldObj != null) {
      Long cachebarcodeCaptureField = cache.get(barcodeCaptureFieldObj);
      if (cachebarcodeCaptureField == null) {
        cachebarcodeCaptureField = org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.insertOrUpdate(realm, barcodeCaptureFieldObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.barcodeCaptureFieldIndex, rowIndex, cachebarcodeCaptureField, false);
    } else {
      // nullifyLink makes the absence of a linked object explicit on the row.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.barcodeCaptureFieldIndex, rowIndex);
    }

    DateField dateFieldObj = objectSource.realmGet$dateField();
    if (dateFieldObj != null) {
      Long cachedateField = cache.get(dateFieldObj);
      if (cachedateField == null) {
        cachedateField = org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.insertOrUpdate(realm, dateFieldObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.dateFieldIndex, rowIndex, cachedateField, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.dateFieldIndex, rowIndex);
    }

    ImageCaptureField imageCaptureFieldObj = objectSource.realmGet$imageCaptureField();
    if (imageCaptureFieldObj != null) {
      Long cacheimageCaptureField = cache.get(imageCaptureFieldObj);
      if (cacheimageCaptureField == null) {
        cacheimageCaptureField = org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.insertOrUpdate(realm, imageCaptureFieldObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.imageCaptureFieldIndex, rowIndex, cacheimageCaptureField, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.imageCaptureFieldIndex, rowIndex);
    }

    IntervalField intervalFieldObj = objectSource.realmGet$intervalField();
    if (intervalFieldObj != null) {
      Long cacheintervalField = cache.get(intervalFieldObj);
      if (cacheintervalField == null) {
        cacheintervalField = org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.insertOrUpdate(realm, intervalFieldObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.intervalFieldIndex, rowIndex, cacheintervalField, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.intervalFieldIndex, rowIndex);
    }

    NumericField numericFieldObj = objectSource.realmGet$numericField();
    if (numericFieldObj != null) {
      Long cachenumericField = cache.get(numericFieldObj);
      if (cachenumericField == null) {
        cachenumericField = org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.insertOrUpdate(realm, numericFieldObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.numericFieldIndex, rowIndex, cachenumericField, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.numericFieldIndex, rowIndex);
    }

    TextField textFieldObj = objectSource.realmGet$textField();
    if (textFieldObj != null) {
      Long cachetextField = cache.get(textFieldObj);
      if (cachetextField == null) {
        cachetextField = org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.insertOrUpdate(realm, textFieldObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.textFieldIndex, rowIndex, cachetextField, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.textFieldIndex, rowIndex);
    }

    ScaleField scaleFieldObj = objectSource.realmGet$scaleField();
    if (scaleFieldObj != null) {
      Long cachescaleField = cache.get(scaleFieldObj);
      if (cachescaleField == null) {
        cachescaleField = org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.insertOrUpdate(realm, scaleFieldObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.scaleFieldIndex, rowIndex, cachescaleField, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.scaleFieldIndex, rowIndex);
    }

    VideoCaptureField videoCaptureFieldObj = objectSource.realmGet$videoCaptureField();
    if (videoCaptureFieldObj != null) {
      Long cachevideoCaptureField = cache.get(videoCaptureFieldObj);
      if (cachevideoCaptureField == null) {
        cachevideoCaptureField = org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.insertOrUpdate(realm, videoCaptureFieldObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.videoCaptureFieldIndex, rowIndex, cachevideoCaptureField, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.videoCaptureFieldIndex, rowIndex);
    }

    String realmGet$choiceAnswerStyle = objectSource.realmGet$choiceAnswerStyle();
    if (realmGet$choiceAnswerStyle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.choiceAnswerStyleIndex, rowIndex, realmGet$choiceAnswerStyle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.choiceAnswerStyleIndex, rowIndex, false);
    }

    // The list view is opened before the source list is read so that its current size can be
    // compared. Example: with 0 stored entries and a source of 2, the sizes differ, so removeAll
    // runs and both rows are appended in order; with 2 and 2, positions 0 and 1 are overwritten in
    // place.
    OsList textChoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.textChoicesIndex);
    RealmList<TextChoiceField> textChoicesList = objectSource.realmGet$textChoices();
    if (textChoicesList != null && textChoicesList.size() == textChoicesOsList.size()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
      int objects = textChoicesList.size();
      for (int i = 0; i < objects; i++) {
        TextChoiceField textChoicesItem = textChoicesList.get(i);
        Long cacheItemIndextextChoices = cache.get(textChoicesItem);
        if (cacheItemIndextextChoices == null) {
          cacheItemIndextextChoices = org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.insertOrUpdate(realm, textChoicesItem, cache);
        }
        textChoicesOsList.setRow(i, cacheItemIndextextChoices);
      }
    } else {
      // Also reached for a null source, in which case removeAll leaves the list empty.
      textChoicesOsList.removeAll();
      if (textChoicesList != null) {
        for (TextChoiceField textChoicesItem : textChoicesList) {
          Long cacheItemIndextextChoices = cache.get(textChoicesItem);
          if (cacheItemIndextextChoices == null) {
            cacheItemIndextextChoices = org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.insertOrUpdate(realm, textChoicesItem, cache);
          }
          textChoicesOsList.addRow(cacheItemIndextextChoices);
        }
      }
    }

    OsList imageChoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imageChoicesIndex);
    RealmList<ImageChoiceField> imageChoicesList = objectSource.realmGet$imageChoices();
    if (imageChoicesList != null && imageChoicesList.size() == imageChoicesOsList.size()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
      int objects = imageChoicesList.size();
      for (int i = 0; i < objects; i++) {
        ImageChoiceField imageChoicesItem = imageChoicesList.get(i);
        Long cacheItemIndeximageChoices = cache.get(imageChoicesItem);
        if (cacheItemIndeximageChoices == null) {
          cacheItemIndeximageChoices = org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.insertOrUpdate(realm, imageChoicesItem, cache);
        }
        imageChoicesOsList.setRow(i, cacheItemIndeximageChoices);
      }
    } else {
      imageChoicesOsList.removeAll();
      if (imageChoicesList != null) {
        for (ImageChoiceField imageChoicesItem : imageChoicesList) {
          Long cacheItemIndeximageChoices = cache.get(imageChoicesItem);
          if (cacheItemIndeximageChoices == null) {
            cacheItemIndeximageChoices = org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.insertOrUpdate(realm, imageChoicesItem, cache);
          }
          imageChoicesOsList.addRow(cacheItemIndeximageChoices);
        }
      }
    }

    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate. The table, the pointer and the column info are fetched once,
   * cached objects are skipped, and same-path proxies are only recorded. Each remaining object is
   * written with explicit nulls and the equal-length list rule.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(Field.class);
    long tableNativePtr = table.getNativePtr();
    FieldColumnInfo columnInfo = (FieldColumnInfo) realm.getSchema().getColumnInfo(Field.class);
    Field object = null;
    while (objects.hasNext()) {
      object = (Field) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
        if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
      }
      // Registered in the cache before columns and links are written, as in the single-object
      // form, so references among objects of the batch resolve to rows already created in it.
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface objectSource = (org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) object;
      String realmGet$identifier = objectSource.realmGet$identifier();
      if (realmGet$identifier != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, realmGet$identifier, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.identifierIndex, rowIndex, false);
      }
      String realmGet$answerFormat = objectSource.realmGet$answerFormat();
      if (realmGet$answerFormat != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.answerFormatIndex, rowIndex, realmGet$answerFormat, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.answerFormatIndex, rowIndex, false);
      }
      String realmGet$title = objectSource.realmGet$title();
      if (realmGet$title != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.requiredIndex, rowIndex, objectSource.realmGet$required(), false);
      String realmGet$branchingLogic = objectSource.realmGet$branchingLogic();
      if (realmGet$branchingLogic != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.branchingLogicIndex, rowIndex, realmGet$branchingLogic, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.branchingLogicIndex, rowIndex, false);
      }
      String realmGet$sectionTitle = objectSource.realmGet$sectionTitle();
      if (realmGet$sectionTitle != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.sectionTitleIndex, rowIndex, realmGet$sectionTitle, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.sectionTitleIndex, rowIndex, false);
      }
      String realmGet$providerInfo = objectSource.realmGet$providerInfo();
      if (realmGet$providerInfo != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.providerInfoIndex, rowIndex, realmGet$providerInfo, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.providerInfoIndex, rowIndex, false);
      }

      BarcodeCaptureField barcodeCaptureFieldObj = objectSource.realmGet$barcodeCaptureField();
      if (barcodeCaptureFieldObj != null) {
        Long cachebarcodeCaptureField = cache.get(barcodeCaptureFieldObj);
        if (cachebarcodeCaptureField == null) {
          cachebarcodeCaptureField = org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.insertOrUpdate(realm, barcodeCaptureFieldObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.barcodeCaptureFieldIndex, rowIndex, cachebarcodeCaptureField, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.barcodeCaptureFieldIndex, rowIndex);
      }

      DateField dateFieldObj = objectSource.realmGet$dateField();
      if (dateFieldObj != null) {
        Long cachedateField = cache.get(dateFieldObj);
        if (cachedateField == null) {
          cachedateField = org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.insertOrUpdate(realm, dateFieldObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.dateFieldIndex, rowIndex, cachedateField, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.dateFieldIndex, rowIndex);
      }

      ImageCaptureField imageCaptureFieldObj = objectSource.realmGet$imageCaptureField();
      if (imageCaptureFieldObj != null) {
        Long cacheimageCaptureField = cache.get(imageCaptureFieldObj);
        if (cacheimageCaptureField == null) {
          cacheimageCaptureField = org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.insertOrUpdate(realm, imageCaptureFieldObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.imageCaptureFieldIndex, rowIndex, cacheimageCaptureField, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.imageCaptureFieldIndex, rowIndex);
      }

      IntervalField intervalFieldObj = objectSource.realmGet$intervalField();
      if (intervalFieldObj != null) {
        Long cacheintervalField = cache.get(intervalFieldObj);
        if (cacheintervalField == null) {
          cacheintervalField = org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.insertOrUpdate(realm, intervalFieldObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.intervalFieldIndex, rowIndex, cacheintervalField, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.intervalFieldIndex, rowIndex);
      }

      NumericField numericFieldObj = objectSource.realmGet$numericField();
      if (numericFieldObj != null) {
        Long cachenumericField = cache.get(numericFieldObj);
        if (cachenumericField == null) {
          cachenumericField = org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.insertOrUpdate(realm, numericFieldObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.numericFieldIndex, rowIndex, cachenumericField, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.numericFieldIndex, rowIndex);
      }

      TextField textFieldObj = objectSource.realmGet$textField();
      if (textFieldObj != null) {
        Long cachetextField = cache.get(textFieldObj);
        if (cachetextField == null) {
          cachetextField = org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.insertOrUpdate(realm, textFieldObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.textFieldIndex, rowIndex, cachetextField, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.textFieldIndex, rowIndex);
      }

      ScaleField scaleFieldObj = objectSource.realmGet$scaleField();
      if (scaleFieldObj != null) {
        Long cachescaleField = cache.get(scaleFieldObj);
        if (cachescaleField == null) {
          cachescaleField = org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.insertOrUpdate(realm, scaleFieldObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.scaleFieldIndex, rowIndex, cachescaleField, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.scaleFieldIndex, rowIndex);
      }

      VideoCaptureField videoCaptureFieldObj = objectSource.realmGet$videoCaptureField();
      if (videoCaptureFieldObj != null) {
        Long cachevideoCaptureField = cache.get(videoCaptureFieldObj);
        if (cachevideoCaptureField == null) {
          cachevideoCaptureField = org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.insertOrUpdate(realm, videoCaptureFieldObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.videoCaptureFieldIndex, rowIndex, cachevideoCaptureField, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.videoCaptureFieldIndex, rowIndex);
      }

      String realmGet$choiceAnswerStyle = objectSource.realmGet$choiceAnswerStyle();
      if (realmGet$choiceAnswerStyle != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.choiceAnswerStyleIndex, rowIndex, realmGet$choiceAnswerStyle, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.choiceAnswerStyleIndex, rowIndex, false);
      }

      OsList textChoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.textChoicesIndex);
      RealmList<TextChoiceField> textChoicesList = objectSource.realmGet$textChoices();
      if (textChoicesList != null && textChoicesList.size() == textChoicesOsList.size()) {
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        int objectCount = textChoicesList.size();
        for (int i = 0; i < objectCount; i++) {
          TextChoiceField textChoicesItem = textChoicesList.get(i);
          Long cacheItemIndextextChoices = cache.get(textChoicesItem);
          if (cacheItemIndextextChoices == null) {
            cacheItemIndextextChoices = org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.insertOrUpdate(realm, textChoicesItem, cache);
          }
          textChoicesOsList.setRow(i, cacheItemIndextextChoices);
        }
      } else {
        textChoicesOsList.removeAll();
        if (textChoicesList != null) {
          for (TextChoiceField textChoicesItem : textChoicesList) {
            Long cacheItemIndextextChoices = cache.get(textChoicesItem);
            if (cacheItemIndextextChoices == null) {
              cacheItemIndextextChoices = org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.insertOrUpdate(realm, textChoicesItem, cache);
            }
            textChoicesOsList.addRow(cacheItemIndextextChoices);
          }
        }
      }

      // Same equal-length overwrite or clear-and-append rule as for textChoices above, applied to
      // imageChoices.
      OsList imageChoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imageChoicesIndex);
      RealmList<ImageChoiceField> imageChoicesList = objectSource.realmGet$imageChoices();
      if (imageChoicesList != null && imageChoicesList.size() == imageChoicesOsList.size()) {
        int objectCount = imageChoicesList.size();
        for (int i = 0; i < objectCount; i++) {
          ImageChoiceField imageChoicesItem = imageChoicesList.get(i);
          Long cacheItemIndeximageChoices = cache.get(imageChoicesItem);
          if (cacheItemIndeximageChoices == null) {
            cacheItemIndeximageChoices = org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.insertOrUpdate(realm, imageChoicesItem, cache);
          }
          imageChoicesOsList.setRow(i, cacheItemIndeximageChoices);
        }
      } else {
        imageChoicesOsList.removeAll();
        if (imageChoicesList != null) {
          for (ImageChoiceField imageChoicesItem : imageChoicesList) {
            Long cacheItemIndeximageChoices = cache.get(imageChoicesItem);
            if (cacheItemIndeximageChoices == null) {
              cacheItemIndeximageChoices = org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.insertOrUpdate(realm, imageChoicesItem, cache);
            }
            imageChoicesOsList.addRow(cacheItemIndeximageChoices);
          }
        }
      }

    }
  }

  /**
   * Builds an unmanaged Field from a managed one, copying scalars directly and following links and
   * lists down to maxDepth. currentDepth counts levels from the starting object, and a null input
   * or a depth beyond maxDepth yields null. The cache maps each managed object to its unmanaged
   * copy and to the smallest depth at which it was reached, so shared or cyclic references produce
   * one unmanaged object.
   */
  public static Field createDetachedCopy(Field realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    Field unmanagedObject;
    // The cache lookup decides between a brand-new copy, a plain reuse, and a reuse that is
    // refilled because this path reaches the object at a smaller depth.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    if (cachedObject == null) {
      unmanagedObject = new Field();
      // Registered before its fields are copied, so a cycle that returns to this object finds the
      // entry and stops.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Example: an object first copied at depth 1 and reached again at depth 2 is returned as
        // is, since its copy already went at least as deep.
        return (Field) cachedObject.object;
      }
      // Example: first reached at depth 3 and now at depth 1, the same unmanaged instance is kept,
      // so earlier references to it stay valid, and its fields are overwritten below with links
      // followed two levels further.
      unmanagedObject = (Field) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface unmanagedCopy = (org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) unmanagedObject;
    org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface realmSource = (org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface) realmObject;
    unmanagedCopy.realmSet$identifier(realmSource.realmGet$identifier());
    unmanagedCopy.realmSet$answerFormat(realmSource.realmGet$answerFormat());
    unmanagedCopy.realmSet$title(realmSource.realmGet$title());
    unmanagedCopy.realmSet$required(realmSource.realmGet$required());
    unmanagedCopy.realmSet$branchingLogic(realmSource.realmGet$branchingLogic());
    unmanagedCopy.realmSet$sectionTitle(realmSource.realmGet$sectionTitle());
    unmanagedCopy.realmSet$providerInfo(realmSource.realmGet$providerInfo());

    // Deep copy of barcodeCaptureField
    unmanagedCopy.realmSet$barcodeCaptureField(org_telrizo_mycap_data_projectrealm_config_field_BarcodeCaptureFieldRealmProxy.createDetachedCopy(realmSource.realmGet$barcodeCaptureField(), currentDepth + 1, maxDepth, cache));

    // Deep copy of dateField
    unmanagedCopy.realmSet$dateField(org_telrizo_mycap_data_projectrealm_config_field_DateFieldRealmProxy.createDetachedCopy(realmSource.realmGet$dateField(), currentDepth + 1, maxDepth, cache));

    // Deep copy of imageCaptureField
    unmanagedCopy.realmSet$imageCaptureField(org_telrizo_mycap_data_projectrealm_config_field_ImageCaptureFieldRealmProxy.createDetachedCopy(realmSource.realmGet$imageCaptureField(), currentDepth + 1, maxDepth, cache));

    // Deep copy of intervalField
    unmanagedCopy.realmSet$intervalField(org_telrizo_mycap_data_projectrealm_config_field_IntervalFieldRealmProxy.createDetachedCopy(realmSource.realmGet$intervalField(), currentDepth + 1, maxDepth, cache));

    // Deep copy of numericField
    unmanagedCopy.realmSet$numericField(org_telrizo_mycap_data_projectrealm_config_field_NumericFieldRealmProxy.createDetachedCopy(realmSource.realmGet$numericField(), currentDepth + 1, maxDepth, cache));

    // Deep copy of textField
    unmanagedCopy.realmSet$textField(org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxy.createDetachedCopy(realmSource.realmGet$textField(), currentDepth + 1, maxDepth, cache));

    // Deep copy of scaleField
    unmanagedCopy.realmSet$scaleField(org_telrizo_mycap_data_projectrealm_config_field_ScaleFieldRealmProxy.createDetachedCopy(realmSource.realmGet$scaleField(), currentDepth + 1, maxDepth, cache));

    // Deep copy of videoCaptureField
    unmanagedCopy.realmSet$videoCaptureField(org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxy.createDetachedCopy(realmSource.realmGet$videoCaptureField(), currentDepth + 1, maxDepth, cache));
    // A plain string, copied like the other scalars; only link and list properties depend on
    // depth.
    unmanagedCopy.realmSet$choiceAnswerStyle(realmSource.realmGet$choiceAnswerStyle());

    // Deep copy of textChoices
    if (currentDepth == maxDepth) {
      // At the depth limit the list is set to null, not to an empty list, so a list cut off by the
      // limit (null) differs from a list that was empty (an empty RealmList). Example: with
      // maxDepth 0, the top Field keeps its scalars and both lists become null.
      unmanagedCopy.realmSet$textChoices(null);
    } else {
      RealmList<TextChoiceField> managedtextChoicesList = realmSource.realmGet$textChoices();
      RealmList<TextChoiceField> unmanagedtextChoicesList = new RealmList<TextChoiceField>();
      // The new list is attached before it is filled; items are added to that same instance, so
      // the copy ends up holding every converted element.
      unmanagedCopy.realmSet$textChoices(unmanagedtextChoicesList);
      int nextDepth = currentDepth + 1;
      int size = managedtextChoicesList.size();
      for (int i = 0; i < size; i++) {
        // Each element is converted one level deeper and may come back as a cached instance shared
        // with other parts of the copy.
        TextChoiceField item = org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxy.createDetachedCopy(managedtextChoicesList.get(i), nextDepth, maxDepth, cache);
        unmanagedtextChoicesList.add(item);
      }
    }

    // Deep copy of imageChoices
    if (currentDepth == maxDepth) {
      // Same depth rule for imageChoices: null at the limit, otherwise a new list filled element
      // by element one level deeper.
      unmanagedCopy.realmSet$imageChoices(null);
    } else {
      RealmList<ImageChoiceField> managedimageChoicesList = realmSource.realmGet$imageChoices();
      RealmList<ImageChoiceField> unmanagedimageChoicesList = new RealmList<ImageChoiceField>();
      unmanagedCopy.realmSet$imageChoices(unmanagedimageChoicesList);
      int nextDepth = currentDepth + 1;
      int size = managedimageChoicesList.size();
      for (int i = 0; i < size; i++) {
        ImageChoiceField item = org_telrizo_mycap_data_projectrealm_config_field_ImageChoiceFieldRealmProxy.createDetachedCopy(managedimageChoicesList.get(i), nextDepth, maxDepth, cache);
        unmanagedimageChoicesList.add(item);
      }
    }

    // Returns the instance registered in the cache, which may be one first created on an earlier,
    // deeper visit.
    return unmanagedObject;
  }

  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Field = proxy[");
    stringBuilder.append("{identifier:");
    stringBuilder.append(realmGet$identifier());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{answerFormat:");
    stringBuilder.append(realmGet$answerFormat());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(realmGet$title());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{required:");
    stringBuilder.append(realmGet$required());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{branchingLogic:");
    stringBuilder.append(realmGet$branchingLogic() != null ? realmGet$branchingLogic() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sectionTitle:");
    stringBuilder.append(realmGet$sectionTitle() != null ? realmGet$sectionTitle() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{providerInfo:");
    stringBuilder.append(realmGet$providerInfo() != null ? realmGet$providerInfo() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{barcodeCaptureField:");
    stringBuilder.append(realmGet$barcodeCaptureField() != null ? "BarcodeCaptureField" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dateField:");
    stringBuilder.append(realmGet$dateField() != null ? "DateField" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{imageCaptureField:");
    stringBuilder.append(realmGet$imageCaptureField() != null ? "ImageCaptureField" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{intervalField:");
    stringBuilder.append(realmGet$intervalField() != null ? "IntervalField" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{numericField:");
    stringBuilder.append(realmGet$numericField() != null ? "NumericField" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{textField:");
    stringBuilder.append(realmGet$textField() != null ? "TextField" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{scaleField:");
    stringBuilder.append(realmGet$scaleField() != null ? "ScaleField" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{videoCaptureField:");
    stringBuilder.append(realmGet$videoCaptureField() != null ? "VideoCaptureField" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{choiceAnswerStyle:");
    stringBuilder.append(realmGet$choiceAnswerStyle() != null ? realmGet$choiceAnswerStyle() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{textChoices:");
    stringBuilder.append("RealmList<TextChoiceField>[").append(realmGet$textChoices().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{imageChoices:");
    stringBuilder.append("RealmList<ImageChoiceField>[").append(realmGet$imageChoices().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // Starts from 17 and multiplies by 31 before adding each part, so the order of the three parts
    // affects the result.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits by XORing the high half into the low half: row index
    // 5 contributes 5, and 2^32 + 5 contributes 4.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy aField = (org_telrizo_mycap_data_projectrealm_config_FieldRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aField.proxyState.getRealm$realm().getPath();
    // Null paths are handled explicitly: two null paths count as equal, and a single null as
    // different.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aField.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row index is compared last, after the path and table name have matched.
    if (proxyState.getRow$realm().getIndex() != aField.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
