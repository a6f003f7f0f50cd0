/*
 * Validates four user-entered fields (name, phone, email, qualifications) through a builder. The
 * setters only store raw strings, and build() copies them into a new instance and computes each
 * validity flag once. The instance exposes only the flags. Every check calls isEmpty on its
 * argument, so all four setters need non-null values before build(), or it throws
 * NullPointerException.
 */
package telvoto.purplebureau_hr_system_android_frontend.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class ValidateUserDataUtil {
    private String userName;
    /**
     * The validity flags are set only inside build(); the stored strings are never exposed.
     */
    private boolean isUserNameValid;
    private String userPhoneNumber;
    private boolean isUserPhoneNumberValid;
    private String userEmail;
    private boolean isUserEmailValid;
    private String userQualifications;
    private boolean isUserQualificationsValid;

    /**
     * Private, so instances come only from the builder's build().
     */
    private ValidateUserDataUtil(ValidateUserDataBuilder userDataBuilder) {
        this.userName = userDataBuilder.userName;
        this.userPhoneNumber = userDataBuilder.userPhoneNumber;
        this.userEmail = userDataBuilder.userEmail;
        this.userQualifications = userDataBuilder.userQualifications;
    }

    /*Getters*/

    public boolean isUserNameValid() {
        return isUserNameValid;
    }

    public boolean isUserPhoneNumberValid() {
        return isUserPhoneNumberValid;
    }

    public boolean isUserEmailValid() {
        return isUserEmailValid;
    }

    public boolean isUserQualificationsValid() {
        return isUserQualificationsValid;
    }

    public static class ValidateUserDataBuilder {
        private String userName;
        private String userPhoneNumber;
        private String userEmail;
        private String userQualifications;

        public ValidateUserDataBuilder() {
        }

        public ValidateUserDataBuilder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public ValidateUserDataBuilder userPhoneNumber(String userPhoneNumber) {
            this.userPhoneNumber = userPhoneNumber;
            return this;
        }

        public ValidateUserDataBuilder userEmail(String userEmail) {
            this.userEmail = userEmail;
            return this;
        }

        public ValidateUserDataBuilder userQualifications(String userQualifications) {
            this.userQualifications = userQualifications;
            return this;
        }

        /**
         * Example: name "Al" fails the three-character minimum, phone "01234567890" (11
         * characters) passes, "012345678901" (12) fails, and a blank qualifications string fails.
         */
        public ValidateUserDataUtil build() {
            ValidateUserDataUtil validateUserDataUtil = new ValidateUserDataUtil(this);
            validateUserDataUtil.isUserNameValid = isReferFriendNameValid(validateUserDataUtil.userName);
            validateUserDataUtil.isUserPhoneNumberValid = isReferFriendPhoneValid(validateUserDataUtil.userPhoneNumber);
            validateUserDataUtil.isUserEmailValid = isReferFriendEmailValid(validateUserDataUtil.userEmail);
            validateUserDataUtil.isUserQualificationsValid = isReferFriendQualificationsValid(validateUserDataUtil.userQualifications);

            return validateUserDataUtil;
        }

        // validation methods
        private boolean isReferFriendNameValid(String name) {
            // Character class of forbidden punctuation; the backslash pair becomes a literal
            // backslash, '^' is literal since it isn't first, and '-' is literal at the end.
            Pattern pattern = Pattern.compile("[$&+,:;=\\\\?@#|/'<>^*()%!-]");

            // find() rejects a name containing any listed character anywhere, so "Ann-Marie" and
            // "O'Neil" fail. Spaces and digits are allowed, and there is no upper length limit.
            return !name.isEmpty() && !TextUtils.isEmpty(name) && name.length() >= 3 && !pattern.matcher(name).find();
        }

        /**
         * Only the length is checked, not the characters, so "abc" passes.
         */
        private boolean isReferFriendPhoneValid(String phone) {
            // non-empty and at most 11 characters
            return !phone.isEmpty() && !TextUtils.isEmpty(phone) && phone.length() <= 11;
        }

        private boolean isReferFriendEmailValid(String email) {
            // must follow [anything - anything . anything]
            return email.matches("^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")
                    && !email.isEmpty() && !TextUtils.isEmpty(email);
        }

        /**
         * Any non-empty string passes, including one made only of spaces.
         */
        private boolean isReferFriendQualificationsValid(String qualifications) {
            return !qualifications.isEmpty() && !TextUtils.isEmpty(qualifications);
        }
    }
}
