// Stand-in for the OtpTextView library, which no registry serves here: a plain EditText that
// inflates from XML; getOtp() is whatever was typed. Written in Java because "in" is a Kotlin
// keyword and cannot be a plain Kotlin package name.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class OtpTextView extends EditText {

    public OtpTextView(Context context) {
        super(context);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The code typed so far. */
    public String getOtp() {
        CharSequence text = getText();
        return text == null ? "" : text.toString();
    }
}
