/*
 * Checks form input: helpers test a field for blank text, an email against Android's built-in
 * address pattern and a password for length, and validateInput turns these results into the error
 * shown on a TextInputLayout.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util

import android.util.Patterns
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

class Validation {

    companion object{

        fun isEmptyEditText(editText: EditText): Boolean {
            // Text made only of whitespace counts as empty.
            return editText.text.trim().isEmpty()
        }

        fun isValidEmail(email: String): Boolean {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        fun isValidPassword(password: String): Boolean {
            return password.length >= 6
        }

        fun validateInput(textInputLayout: TextInputLayout, emptyInputErrorMsg: String,
                          invalidInputErrorMsg: String,inputPatternValidation:Boolean): Boolean{



            // The caller computes inputPatternValidation beforehand, e.g. isValidEmail(text), and
            // blank input takes priority over it; a layout without an EditText throws here.
            if (isEmptyEditText(textInputLayout.editText!!)) {
                textInputLayout.error = emptyInputErrorMsg
            }
            else if (inputPatternValidation) {
                textInputLayout.isErrorEnabled = false
                return true
            }
            else {
                textInputLayout.error = invalidInputErrorMsg
            }

            return false
        }

    }

}
