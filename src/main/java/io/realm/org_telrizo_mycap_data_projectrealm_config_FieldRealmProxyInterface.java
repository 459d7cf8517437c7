/*
 * Declares the accessor pairs for a field record, each property having a realmGet$ and a realmSet$
 * method of the same type. The properties fall into four groups: one boolean flag, several plain
 * strings, single links to one record per field type such as text, date, numeric or scale, and two
 * lists of choices. The boolean getter returns a primitive, so that property has no null state,
 * while the string and link getters return references. An implementing proxy has to provide all of
 * these accessors with these exact signatures.
 */
package io.realm;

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

public interface org_telrizo_mycap_data_projectrealm_config_FieldRealmProxyInterface {
    public boolean realmGet$required();
    public void realmSet$required(boolean value);
    public String realmGet$branchingLogic();
    public void realmSet$branchingLogic(String value);
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public TextField realmGet$textField();
    public void realmSet$textField(TextField value);
    public BarcodeCaptureField realmGet$barcodeCaptureField();
    public void realmSet$barcodeCaptureField(BarcodeCaptureField value);
    public DateField realmGet$dateField();
    public void realmSet$dateField(DateField value);
    public ImageCaptureField realmGet$imageCaptureField();
    public void realmSet$imageCaptureField(ImageCaptureField value);
    public IntervalField realmGet$intervalField();
    public void realmSet$intervalField(IntervalField value);
    public NumericField realmGet$numericField();
    public void realmSet$numericField(NumericField value);
    /**
     * The two choice properties are RealmList values rather than single links, so a field can hold
     * any number of text or image choices.
     */
    public RealmList<TextChoiceField> realmGet$textChoices();
    public void realmSet$textChoices(RealmList<TextChoiceField> value);
    public RealmList<ImageChoiceField> realmGet$imageChoices();
    public void realmSet$imageChoices(RealmList<ImageChoiceField> value);
    public VideoCaptureField realmGet$videoCaptureField();
    public void realmSet$videoCaptureField(VideoCaptureField value);
    public ScaleField realmGet$scaleField();
    public void realmSet$scaleField(ScaleField value);
    public String realmGet$answerFormat();
    public void realmSet$answerFormat(String value);
    public String realmGet$choiceAnswerStyle();
    public void realmSet$choiceAnswerStyle(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$providerInfo();
    public void realmSet$providerInfo(String value);
    public String realmGet$sectionTitle();
    public void realmSet$sectionTitle(String value);
}
