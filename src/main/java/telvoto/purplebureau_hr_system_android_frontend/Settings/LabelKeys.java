/*
 * Holds a flat set of public static String fields, grouped by section comments for screens such as
 * sign-in, requests, travel and CRM, followed by a closing Shared block of unprefixed names. In
 * most fields the value spells the field name exactly, including its case, so the value can
 * usually be read off the name; the places where the two differ are noted beside those fields.
 * Nothing here computes anything: other code reads the fields directly. Because no field is final,
 * an assignment to any of them changes what every later reader in the process gets.
 */
package telvoto.purplebureau_hr_system_android_frontend.Settings;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and an instance would
 * hold no state because every member is static. The fields are not final, so they are not
 * compile-time constants. They cannot serve as switch case labels, and javac does not copy their
 * values into other classes, so each read fetches the field's current value. All initializers are
 * plain literals, so the order in which the fields are set during class initialization makes no
 * difference.
 */
public class LabelKeys {


// --------------------------------General Label Begins----------------------------


    public static String General_try_again = "General_try_again";
    /**
     * The General_ prefix keeps these values apart from the shorter shared names further down. For
     * example, "General_check_internet" and the shared "check_internet" are different strings, so
     * the two fields never stand in for each other in a map or an equals test.
     */
    public static String General_check_internet = "General_check_internet";
    public static String General_close = "General_close";
    /**
     * The value carries the digits exactly as written in the field name. Any code that builds this
     * string from parts, rather than reading the field, has to produce the same digits to match
     * it.
     */
    public static String General_error_500 = "General_error_500";
    public static String General_connection_error = "General_connection_error";
    /**
     * This is one of the longer values. A shared field near the end,
     * something_went_wrong_with_server_try_again, holds the same words without the General_
     * prefix, and the two strings do not compare equal.
     */
    public static String General_something_went_wrong_with_server_try_again = "General_something_went_wrong_with_server_try_again";
    public static String General_search = "General_search";

// --------------------------------General Label Ends-----------------------------
//-------------------------Sign In Activity Label Begins---------------------

    public static String SignIn_enter_email = "SignIn_enter_email";
    /**
     * This section uses the capitalised SignIn_ prefix. A later section uses lowercase signin_,
     * and because String.equals and hash-based lookups are case-sensitive, the two sets are
     * separate values even where the rest of the name matches.
     */
    public static String SignIn_enter_password = "SignIn_enter_password";
    /**
     * The value repeats the field name character for character. Renaming the field without also
     * changing the literal, or the other way round, breaks that pairing, and readers that assume
     * it would stop matching.
     */
    public static String SignIn_invalid_email_password = "SignIn_invalid_email_password";
    public static String SignIn_remember_me = "SignIn_remember_me";
    public static String SignIn_sign_in = "SignIn_sign_in";
    /**
     * This value differs from signin_accept_terms_and_conditions in the later sign-in section only
     * by the case of its first letters.
     * "SignIn_accept_terms_and_conditions".equals("signin_accept_terms_and_conditions") is false,
     * while equalsIgnoreCase returns true. A lookup keyed by one field therefore does not find an
     * entry stored under the other.
     */
    public static String SignIn_accept_terms_and_conditions = "SignIn_accept_terms_and_conditions";

//-------------------------Sign In Activity Label Ends -------------------------

//----------------------------Forgot Password Label Begins------------------

    public static String forgotpass_user_id = "forgotpass_user_id";
    /**
     * The forgotpass_ prefix is lowercase and written as one word. As everywhere in this class,
     * the literal copies that spelling, so the value is the field name verbatim.
     */
    public static String forgotpass_national_id = "forgotpass_national_id";
    public static String forgotpass_birth_date = "forgotpass_birth_date";
    public static String forgotpass_email = "forgotpass_email";
    /**
     * Like the other values, this one is a plain identifier-style string. It holds no spaces or
     * placeholders, so nothing in this class substitutes a number of digits into it.
     */
    public static String forgotpass_fill_last_digits_national_id = "forgotpass_fill_last_digits_national_id";
    public static String forgotpass_send = "forgotpass_send";
    public static String forgotpass_please_enter_valid_id = "forgotpass_please_enter_valid_id";
    public static String forgotpass_please_enter_your_national_id = "forgotpass_please_enter_your_national_id";
    /**
     * Each forgot-password field holds its own prefixed value. The similar-sounding
     * "forgotpass_email" above and this field are unrelated strings despite the shared word.
     */
    public static String forgotpass_reset_password_by_email = "forgotpass_reset_password_by_email";
    public static String forgotpass_please_select_birth_date = "forgotpass_please_select_birth_date";
    public static String forgotpass_enter_valid_mail = "forgotpass_enter_valid_mail";
    public static String forgotpass_invalid_data = "forgotpass_invalid_data";
    public static String forgotpass_reset_password_now = "forgotpass_reset_password_now";
    /**
     * This long value matches its field name letter for letter. A mismatch anywhere in the literal
     * would go unnoticed by the compiler, because the compiler only checks that the field exists.
     */
    public static String forgotpass_please_enter_the_received_verification_code = "forgotpass_please_enter_the_received_verification_code";
    public static String forgotpass_confirm = "forgotpass_confirm";
    public static String forgotpass_resend_code_by_email = "forgotpass_resend_code_by_email";
    /**
     * The forgotpass_ yes and no values are separate from the yes and no fields of other sections,
     * such as travel_yes or Expenses_yes, and from the shared yes and no near the end. Each
     * section can therefore be given its own text for the same answer.
     */
    public static String forgotpass_yes = "forgotpass_yes";
    public static String forgotpass_no = "forgotpass_no";

//------------------------Forgot Password Label Ends-------------------------

//-----------------Menu And Home Label Begins-------------------------------------

    public static String HomeAndMenu_action_board = "HomeAndMenu_action_board";
    /**
     * The HomeAndMenu_ prefix is mixed case, and the literals keep that case. Many suffixes here
     * also appear under the Home_ prefix in the next section, for example
     * HomeAndMenu_notifications and Home_notifications, but the two values never compare equal.
     */
    public static String HomeAndMenu_settings = "HomeAndMenu_settings";
    public static String HomeAndMenu_shifts_management = "HomeAndMenu_shifts_management";
    public static String HomeAndMenu_crm = "HomeAndMenu_crm";
    public static String HomeAndMenu_time_sheet = "HomeAndMenu_time_sheet";
    public static String HomeAndMenu_employee_action = "HomeAndMenu_employee_action";
    public static String HomeAndMenu_employees = "HomeAndMenu_employees";
    public static String HomeAndMenu_requests = "HomeAndMenu_requests";
    public static String HomeAndMenu_my_information = "HomeAndMenu_my_information";
    /**
     * The suffix begins with a capital letter, unlike its neighbours, and the value keeps it. So
     * "HomeAndMenu_More" does not equal "HomeAndMenu_more".
     */
    public static String HomeAndMenu_More = "HomeAndMenu_More";
    public static String HomeAndMenu_notifications = "HomeAndMenu_notifications";
    public static String HomeAndMenu_birthdays = "HomeAndMenu_birthdays";
    public static String HomeAndMenu_employee_evaluation = "HomeAndMenu_employee_evaluation";
    public static String HomeAndMenu_training = "HomeAndMenu_training";
    public static String HomeAndMenu_hr_time_sheet = "HomeAndMenu_hr_time_sheet";
    public static String HomeAndMenu_salary = "HomeAndMenu_salary";
    public static String HomeAndMenu_expenses = "HomeAndMenu_expenses";
    public static String HomeAndMenu_expenses_approval = "HomeAndMenu_expenses_approval";
    public static String HomeAndMenu_todo = "HomeAndMenu_todo";
    public static String HomeAndMenu_manager_approval = "HomeAndMenu_manager_approval";
    /**
     * Chat has its own key in several sections: HomeAndMenu_chat here, Home_chat, chat_chat, and
     * the shared chat. Each is a distinct string, so changing one field's value affects only the
     * readers of that field.
     */
    public static String HomeAndMenu_chat = "HomeAndMenu_chat";
    public static String HomeAndMenu_outing = "HomeAndMenu_outing";
    public static String HomeAndMenu_refer_friend = "HomeAndMenu_refer_friend";
    public static String HomeAndMenu_travel = "HomeAndMenu_travel";
    public static String HomeAndMenu_my_hr = "HomeAndMenu_my_hr";
    public static String HomeAndMenu_contact_us = "HomeAndMenu_contact_us";
    public static String HomeAndMenu_logout = "HomeAndMenu_logout";
    public static String HomeAndMenu_news = "HomeAndMenu_news";
    /**
     * Despite the name, this field holds text like every other field, not a flag. Its value is the
     * string "HomeAndMenu_have_subordinate", and Home_have_subordinate and the shared
     * have_subordinate hold other strings.
     */
    public static String HomeAndMenu_have_subordinate = "HomeAndMenu_have_subordinate";
    public static String HomeAndMenu_visits = "HomeAndMenu_visits";
    public static String HomeAndMenu_individual_calendar = "HomeAndMenu_individual_calendar";
    public static String HomeAndMenu_company_calendar = "HomeAndMenu_company_calendar";
    public static String HomeAndMenu_free_text_game = "HomeAndMenu_free_text_game";
    public static String HomeAndMenu_games = "HomeAndMenu_games";
    /**
     * The informer wording here pairs with the informer_ fields in the shared block, such as
     * informer_informer_history. The values differ, so the two are not interchangeable.
     */
    public static String HomeAndMenu_informer_history = "HomeAndMenu_informer_history";
    public static String HomeAndMenu_voting = "HomeAndMenu_voting";
    public static String HomeAndMenu_my_evaluations = "HomeAndMenu_my_evaluations";
    /**
     * This is the last HomeAndMenu_ value. The section ends here, and the Home_ prefix starts the
     * next group.
     */
    public static String HomeAndMenu_training_material = "HomeAndMenu_training_material";

//-------------------------------------Menu And Home Label Ends------------------------

    //-------------------------HomeScreen Label Begin--------------------------------

    public static String Home_Error = "Home_Error";
    /**
     * The Home_ prefix starts with a capital letter. A later field in this section,
     * home_no_news_found, uses a lowercase prefix, so a reader cannot assume every value in this
     * group begins with "Home_".
     */
    public static String Home_notifications = "Home_notifications";
    public static String Home_birthdays = "Home_birthdays";
    public static String Home_have_subordinate = "Home_have_subordinate";
    public static String Home_games = "Home_games";
    public static String Home_vacancies = "Home_vacancies";
    public static String Home_training = "Home_training";
    public static String Home_shifts_management = "Home_shifts_management";
    public static String Home_manager_approval = "Home_manager_approval";
    /**
     * Home_show and Home_hide are a matching pair of separate values. Readers that toggle between
     * them read the two fields in turn and never derive one value from the other.
     */
    public static String Home_show = "Home_show";
    public static String Home_hide = "Home_hide";
    public static String Home_salary = "Home_salary";
    /**
     * The previous-salary value sits next to the gross, additions, deductions and net fields of
     * this section. Each field is independent, and none of them holds a number.
     */
    public static String Home_previous_salary = "Home_previous_salary";
    public static String Home_gross = "Home_gross";
    public static String Home_additions = "Home_additions";
    public static String Home_deductions = "Home_deductions";
    public static String Home_net_salary = "Home_net_salary";
    public static String Home_posted_on = "Home_posted_on";
    public static String Home_see_more = "Home_see_more";
    public static String Home_from = "Home_from";
    public static String Home_to = "Home_to";
    public static String Home_expenses = "Home_expenses";
    public static String Home_salary_slip = "Home_salary_slip";
    public static String Home_news = "Home_news";
    public static String Home_individual_calendar = "Home_individual_calendar";
    /**
     * This value's prefix is lowercase, "home_", and the field name matches it. A search by the
     * string "Home_no_news_found" would therefore miss it, and the shared no_news_found is a
     * third, separate value.
     */
    public static String home_no_news_found = "home_no_news_found";
    public static String Home_company_calendar = "Home_company_calendar";
    public static String Home_chat = "Home_chat";
    public static String Home_time_sheet = "Home_time_sheet";
    public static String Home_travel = "Home_travel";
    public static String Home_employees = "Home_employees";
    public static String Home_outing = "Home_outing";
    public static String Home_requests = "Home_requests";
    public static String Home_voting = "Home_voting";
    public static String Home_action_board = "Home_action_board";
    public static String Home_crm = "Home_crm";
    public static String Home_visits = "Home_visits";
    /**
     * This is the last Home_ field, and the section comment closes after it.
     */
    public static String Home_my_information = "Home_my_information";

//------------------------HomeScreen Label Ends----------------------------------

    //------------------------News Label Begin---------------------------

    public static String News_Read_more = "News_Read_more";
    /**
     * The News_ prefix is capitalised, while the first field of this section uses "Read" with a
     * capital R in its suffix. Each literal copies its field name exactly.
     */
    public static String News_news = "News_news";
    public static String News_news_details = "News_news_details";
    public static String News_news_type = "News_news_type";
    public static String News_at = "News_at";
    public static String News_posted_on = "News_posted_on";
    public static String News_no_attachments = "News_no_attachments";
    public static String News_click_here = "News_click_here";
    /**
     * This long value differs from the shared you_need_to_allow_permission_to_access_this_file and
     * from documents_you_need_to_allow_permission_to_access_this_file. Three separate strings
     * cover the same words.
     */
    public static String News_You_need_to_allow_permission_to_access_this_file = "News_You_need_to_allow_permission_to_access_this_file";
    /**
     * The "something wrong" wording also appears as chat_something_wrong, crm_something_wrong,
     * outing_something_wrong and the shared something_wrong, each a distinct value.
     */
    public static String News_something_wrong = "News_something_wrong";

//------------------------News Label Ends-----------------------------

    //------------------------Landing Label Begin---------------------------

    public static String CompanyName_enter_company = "CompanyName_enter_company";
    /**
     * The fields under the Landing heading use the CompanyName_ prefix rather than a Landing_ one.
     * Search by that prefix to find them.
     */
    public static String CompanyName_next = "CompanyName_next";
    public static String CompanyName_invalid_company = "CompanyName_invalid_company";
    /**
     * The value matches the field name in full, including the digits and the trailing letters. As
     * with every field here, the literal is only a string and is not interpreted.
     */
    public static String CompanyName_copyrights_2019_PB = "CompanyName_copyrights_2019_PB";
    public static String CompanyName_all_your_entity_communication = "CompanyName_all_your_entity_communication";
    /**
     * This field and CompanyName_all_your_entity_communication are two separate values. Nothing in
     * this class joins them into one string.
     */
    public static String CompanyName_in_the_palm_of_your_hand = "CompanyName_in_the_palm_of_your_hand";

//------------------------Landing Label Ends---------------------------

    //------------------------Calendar Label Begin---------------------------

    public static String CompanyCalendar_company_calendar = "CompanyCalendar_company_calendar";
    /**
     * The CompanyCalendar_ prefix is separate from the shared company_calendar and from
     * Home_company_calendar. Editing this literal changes nothing for those fields.
     */
    public static String CompanyCalendar_title = "CompanyCalendar_title";
    public static String CompanyCalendar_from = "CompanyCalendar_from";
    public static String CompanyCalendar_to = "CompanyCalendar_to";
    public static String CompanyCalendar_meeting_room_number = "CompanyCalendar_meeting_room_number";
    public static String CompanyCalendar_location = "CompanyCalendar_location";

//------------------------Calendar Label Ends---------------------------

    //------------------------AddEvent Label Begin---------------------------

    public static String AddEvent_new_event = "AddEvent_new_event";
    /**
     * AddEvent_ fields carry the prefix in both the name and the value. So AddEvent_title and
     * CompanyCalendar_title above are different strings even though both end in "_title".
     */
    public static String AddEvent_title = "AddEvent_title";
    public static String AddEvent_select_branch = "AddEvent_select_branch";
    public static String AddEvent_select_client = "AddEvent_select_client";
    public static String AddEvent_from = "AddEvent_from";
    public static String AddEvent_to = "AddEvent_to";
    public static String AddEvent_description = "AddEvent_description";
    public static String AddEvent_event_details = "AddEvent_event_details";
    public static String AddEvent_location = "AddEvent_location";
    public static String AddEvent_meeting_room_number = "AddEvent_meeting_room_number";
    public static String AddEvent_add_attendee = "AddEvent_add_attendee";
    /**
     * The confirmation value for deleting a meeting stands apart from
     * travel_are_you_sure_you_want_to_delete_this_trip and the other delete confirmations. Each
     * screen's dialog text can differ.
     */
    public static String AddEvent_are_you_sure_you_want_to_delete_this_meeting = "AddEvent_are_you_sure_you_want_to_delete_this_meeting";
    public static String AddEvent_ok = "AddEvent_ok";
    public static String AddEvent_cancel = "AddEvent_cancel";
    public static String AddEvent_save = "AddEvent_save";
    public static String AddEvent_delete = "AddEvent_delete";
    /**
     * This validation value and the shared end_date_after_start_date differ only by the prefix, so
     * they are not equal strings.
     */
    public static String AddEvent_end_date_after_start_date = "AddEvent_end_date_after_start_date";
    public static String AddEvent_event_end_date_is_required = "AddEvent_event_end_date_is_required";
    public static String AddEvent_title_is_required = "AddEvent_title_is_required";
    /**
     * This is the last AddEvent_ field. The start-date and end-date required values are separate
     * fields, with no combined message.
     */
    public static String AddEvent_event_start_date_is_required = "AddEvent_event_start_date_is_required";

//------------------------AddEvent Label Ends---------------------------

    //----------------------Splash Label Begin--------------------------------

    public static String Splash_copyrights = "Splash_copyrights";

    //----------------------Splash Label Ends--------------------------------

    //----------------------Sign In Label Begin--------------------------------

    public static String signin_email_cant_be_blank = "signin_email_can't_be_blank";
    /**
     * This section uses the lowercase signin_ prefix, so its values never equal the SignIn_ values
     * in the earlier section.
     */
    public static String signin_no_terms = "signin_no_terms";
    public static String signin_terms_and = "signin_terms_and";
    /**
     * The value contains an apostrophe, "can't", that the field name drops because an identifier
     * cannot hold one. The email field just above follows the same pattern. So the value is not
     * the field name here: code that derives the value from the name would get
     * "signin_password_cant_be_blank", which does not equal "signin_password_can't_be_blank".
     */
    public static String signin_password_cant_be_blank = "signin_password_can't_be_blank";
    public static String signin_forgot_password = "signin_forgot_password";
    /**
     * This field duplicates SignIn_accept_terms_and_conditions except for letter case. Under the
     * case-sensitive String.equals the two are distinct values, so each field reaches only entries
     * stored under its own spelling.
     */
    public static String signin_accept_terms_and_conditions = "signin_accept_terms_and_conditions";

    //----------------------Sign In Label Ends--------------------------------

    //---------------------------Birthdays Label Begin---------------------

    public static String birthdays_personality = "birthdays_personality";
    /**
     * The birthdays_ fields carry the lowercase prefix in the value as well. Only the section
     * comment groups them; nothing in the code links them.
     */
    public static String birthdays_work_related_tips = "birthdays_work_related_tips";
    public static String birthdays_sign_of_the_year = "birthdays_sign_of_the_year";
    public static String birthdays_birthdays = "birthdays_birthdays";
    public static String birthdays_sign_of_the_month = "birthdays_sign_of_the_month";
    /**
     * This value is longer than the usual one- or two-word suffix but follows the same rule: the
     * literal is the field name verbatim.
     */
    public static String birthdays_all_happiness_depends = "birthdays_all_happiness_depends";
    public static String birthdays_color = "birthdays_color";
    public static String birthdays_day = "birthdays_day";

    //-------------------------Birthdays Label Ends-----------------------------------

    //-------------------------Evaluations Label Begin---------------------------------

    public static String evaluations_add_comment = "evaluations_add_comment";
    /**
     * The evaluations_ prefix covers both the evaluations list and the create-evaluation fields.
     * The shared block also holds create_evaluation and employee_evaluation as separate values.
     */
    public static String evaluations_comments = "evaluations_comments";
    public static String evaluations_create_evaluation = "evaluations_create_evaluation";
    public static String evaluations_submit = "evaluations_submit";
    public static String evaluations_evaluation_added_successfully = "evaluations_evaluation_added_successfully";
    public static String evaluations_evaluations = "evaluations_evaluations";
    public static String evaluations_employee_name = "evaluations_employee_name";
    public static String evaluations_my_evaluation = "evaluations_my_evaluation";
    /**
     * This value follows the usual naming rule. Nothing in this class gives the words of the
     * suffix any meaning.
     */
    public static String evaluations_kept_for_me = "evaluations_kept_for_me";
    public static String evaluations_employee_evaluation = "evaluations_employee_evaluation";
    public static String evaluations_rate = "evaluations_rate";
    public static String evaluations_skill = "evaluations_skill";
    public static String evaluations_your_score = "evaluations_your_score";
    public static String evaluations_date = "evaluations_date";
    public static String evaluations_no_job_assigned = "evaluations_no_job_assigned";
    public static String evaluations_suggestions = "evaluations_suggestions";
    /**
     * This is the last evaluations_ field, and it holds only its own name as text.
     */
    public static String evaluations_what_we_can_do_better = "evaluations_what_we_can_do_better";

    //-------------------------Evaluations Label End---------------------------------

    //------------------------My HR Label Begin---------------------------

    public static String myhr_my_hr = "myhr_my_hr";
    /**
     * The myhr_ values are written in lowercase with no underscore between "my" and "hr". The
     * shared my_hr has an underscore and is a different string.
     */
    public static String myhr_subject = "myhr_subject";
    public static String myhr_national_id = "myhr_national_id";
    public static String myhr_employee_id = "myhr_employee_id";
    public static String myhr_regards = "myhr_regards";
    /**
     * myhr_send is one of several per-section send values, alongside forgotpass_send,
     * ManagerApproval_send, Requests_send, shifts_send, Employees_send, notificationsaction_send
     * and the unprefixed send, each distinct.
     */
    public static String myhr_send = "myhr_send";

//------------------------My HR Label Ends---------------------------

    //------------------------Referfriend Label Begin---------------------------

    public static String referfriend_qualifications = "referfriend_qualifications";

    /**
     * The first field of this section is declared above, after a blank line. This and the
     * following fields keep the referfriend_ prefix in their values.
     */
    public static String referfriend_refer_friend = "referfriend_refer_friend";
    public static String referfriend_name_request = "referfriend_name_request";
    /**
     * The value differs from the first field of this section, referfriend_qualifications, by its
     * "required_" part, and from the shared required_qualifications by its prefix. None of the
     * three values are equal.
     */
    public static String referfriend_required_qualifications = "referfriend_required_qualifications";
    public static String referfriend_email = "referfriend_email";
    public static String referfriend_phone = "referfriend_phone";
    public static String referfriend_job_description = "referfriend_job_description";
    public static String referfriend_complete_action_using = "referfriend_complete_action_using";
    public static String referfriend_submit = "referfriend_submit";
    /**
     * The validation values here repeat the suffixes invalid_name, invalid_phone_number and
     * invalid_email_format that also appear unprefixed in the Contact Us section. Because the
     * prefix is part of each value, the two sets never match.
     */
    public static String referfriend_invalid_name = "referfriend_invalid_name";
    public static String referfriend_invalid_phone_number = "referfriend_invalid_phone_number";
    public static String referfriend_invalid_email_format = "referfriend_invalid_email_format";

    //------------------------Referfriend Label Ends---------------------------

    //------------------------Profile Label Begin---------------------------

    public static String Profile_yes = "Profile_yes";
    /**
     * Profile_ values keep the capital P of the field name. The yes, no and cancel fields here are
     * separate from those of every other section.
     */
    public static String Profile_no = "Profile_no";
    public static String Profile_select_file = "Profile_select_file";
    public static String Profile_cancel = "Profile_cancel";
    public static String Profile_take_photo = "Profile_take_photo";
    public static String Profile_choose_from_gallery = "Profile_choose_from_gallery";
    public static String Profile_my_profile = "Profile_my_profile";
    public static String Profile_mobile = "Profile_mobile";
    public static String Profile_landline = "Profile_landline";
    public static String Profile_email = "Profile_email";
    /**
     * The Facebook, Twitter and LinkedIn values here mirror the shared facebook, twitter and
     * linkedin fields but are different strings because of the prefix.
     */
    public static String Profile_facebook = "Profile_facebook";
    public static String Profile_twitter = "Profile_twitter";
    public static String Profile_linkedin = "Profile_linkedin";
    public static String Profile_send_email = "Profile_send_email";
    /**
     * The no-email-clients value also exists without a prefix as
     * there_are_no_email_clients_installed. The two are separate strings.
     */
    public static String Profile_there_are_no_email_clients_installed = "Profile_there_are_no_email_clients_installed";
    public static String Profile_no_facebook_url_available = "Profile_no_facebook_url_available";
    public static String Profile_no_twitter_url_available = "Profile_no_twitter_url_available";
    /**
     * The suffix reads "linked", not "linkedin". The Employees_ and shared equivalents use the
     * same suffix, so all three agree with each other on that spelling.
     */
    public static String Profile_no_linked_url_available = "Profile_no_linked_url_available";
    /**
     * The value ends with a question mark that the field name cannot hold, so this value is not
     * the field name verbatim.
     * "Profile_leave_without_saving".equals("Profile_leave_without_saving?") is false. Any lookup
     * must use the exact value, including the "?", by reading this field.
     */
    public static String Profile_leave_without_saving = "Profile_leave_without_saving?";
    public static String Profile_manager = "Profile_manager";
    public static String Profile_department = "Profile_department";
    public static String Profile_status = "Profile_status";
    public static String Profile_user_id = "Profile_user_id";
    public static String Profile_branch = "Profile_branch";
    public static String Profile_no_job_assigned = "Profile_no_job_assigned";
    public static String Profile_my_hr_officer = "Profile_my_hr_officer";
    /**
     * Profile_present and Profile_absent are a pair, and Employees_present, Employees_absent,
     * training_absent and the shared present and absent are further separate values.
     */
    public static String Profile_present = "Profile_present";
    public static String Profile_absent = "Profile_absent";
    public static String Profile_add_photo = "Profile_add_photo";
    public static String Profile_no_direct_manager = "Profile_no_direct_manager";
    public static String Profile_no_hr_manager = "Profile_no_hr_manager";
    public static String Profile_invalid_email_format = "Profile_invalid_email_format";
    /**
     * This is the last Profile_ field. Its invalid-URL value is distinct from the shared
     * invalid_url.
     */
    public static String Profile_invalid_url = "Profile_invalid_url";

    //------------------------Profile Label Ends---------------------------

    //------------------------Notifications Label Begin---------------------------

    public static String Notifications_notifications = "Notifications_notifications";
    /**
     * The Notifications_ fields use a capitalised prefix. notificationsaction_ further down and
     * the shared notifications are unrelated strings.
     */
    public static String Notifications_from = "Notifications_from";
    public static String Notifications_user_id = "Notifications_user_id";
    public static String Notifications_branch = "Notifications_branch";
    public static String Notifications_no_job_assigned = "Notifications_no_job_assigned";
    /**
     * The automatic-message value also exists as the shared automatic_message and as
     * informer_automatic_message, each a separate string.
     */
    public static String Notifications_automatic_message = "Notifications_automatic_message";

    //------------------------Notifications Label Ends---------------------------

    //------------------------Contact Us Label Begin---------------------------

    public static String contactus_contact_us = "contactus_contact_us";
    /**
     * The Contact Us fields, apart from the first, carry no section prefix, so their values look
     * like the shared names. This one, "please_enter_company_name", appears only here.
     */
    public static String please_enter_company_name = "please_enter_company_name";
    /**
     * The field name starts with a capital P, but the value starts with lowercase "please". So the
     * value does not equal the field name, and a case-sensitive search for "Please_enter_name"
     * will not find it. crm_Please_enter_name keeps the capital in both its name and its value.
     */
    public static String Please_enter_name = "please_enter_name";
    public static String invalid_name = "invalid_name";
    /**
     * The _req suffix is not in the value: this field holds "email", the same text as the shared
     * email field. String literals with the same content are interned, so email_req == email holds
     * as long as neither field is reassigned. Changing one field later does not change the other.
     */
    public static String email_req = "email";
    public static String invalid_email_format = "invalid_email_format";
    /**
     * This field holds "phone", the same text as the shared phone field, and the _req suffix does
     * not appear in the value. Both fields start out referring to the same interned literal, so
     * email-style comparisons treat them as one value.
     */
    public static String phone_req = "phone";
    public static String invalid_phone_number = "invalid_phone_number";
    /**
     * The value drops the _req suffix and is plain "qualifications". No other field in this class
     * holds exactly that string; the nearest are referfriend_qualifications and
     * required_qualifications.
     */
    public static String qualifications_req = "qualifications";
    /**
     * This unprefixed send value is separate from the many prefixed send values. Because it sits
     * outside the Shared block, it is easy to miss when searching there.
     */
    public static String send = "send";

    //------------------------Contact Us Label Ends---------------------------

    //------------------------Manager Approval Label Begin---------------------------

    public static String ManagerApproval_from = "ManagerApproval_from";
    /**
     * The ManagerApproval_ prefix is mixed case and the values keep it. The shared block holds
     * unprefixed versions of several of these, such as approved and rejected, as other strings.
     */
    public static String ManagerApproval_history = "ManagerApproval_history";
    public static String ManagerApproval_waiting_manager_approval_requests = "ManagerApproval_waiting_manager_approval_requests";
    public static String ManagerApproval_waiting_hr_approval_requests = "ManagerApproval_waiting_hr_approval_requests";
    /**
     * This value covers the combined waiting state. Its manager-only and HR-only siblings just
     * above are separate fields, and the shared block repeats all three without the prefix.
     */
    public static String ManagerApproval_waiting_manager_and_hr_approval_requests = "ManagerApproval_waiting_manager_and_hr_approval_requests";
    public static String ManagerApproval_requests = "ManagerApproval_requests";
    public static String ManagerApproval_request_details = "ManagerApproval_request_details";
    public static String ManagerApproval_approved = "ManagerApproval_approved";
    public static String ManagerApproval_rejected = "ManagerApproval_rejected";
    public static String ManagerApproval_total_number = "ManagerApproval_total_number";
    public static String ManagerApproval_start_time = "ManagerApproval_start_time";
    public static String ManagerApproval_end_time = "ManagerApproval_end_time";
    public static String ManagerApproval_days = "ManagerApproval_days";
    public static String ManagerApproval_approve = "ManagerApproval_approve";
    public static String ManagerApproval_reject = "ManagerApproval_reject";
    public static String ManagerApproval_to = "ManagerApproval_to";
    /**
     * The reject and accept confirmations are separate values. The shared
     * are_you_sure_you_want_to_reject and are_you_sure_you_want_to_accept hold different strings
     * with no prefix.
     */
    public static String ManagerApproval_are_you_sure_you_want_to_reject = "ManagerApproval_are_you_sure_you_want_to_reject";
    public static String ManagerApproval_no = "ManagerApproval_no";
    public static String ManagerApproval_add_comment = "ManagerApproval_add_comment";
    public static String ManagerApproval_send = "ManagerApproval_send";
    public static String ManagerApproval_are_you_sure_you_want_to_accept = "ManagerApproval_are_you_sure_you_want_to_accept";
    public static String ManagerApproval_yes = "ManagerApproval_yes";
    /**
     * The suffix repeats the prefix in lowercase with no underscore. The value copies that, giving
     * "ManagerApproval_managerapproval".
     */
    public static String ManagerApproval_managerapproval = "ManagerApproval_managerapproval";

    //------------------------Manager Approval Label Ends---------------------------

    //------------------------Requests Label Begins---------------------------

    public static String Requests_requests = "Requests_requests";
    /**
     * The Requests_ fields keep a capital R in both name and value. Requests_requests repeats the
     * word in the same way as other section-title fields do.
     */
    public static String Requests_pending = "Requests_pending";
    public static String Requests_all = "Requests_all";
    public static String Requests_add_request = "Requests_add_request";
    /**
     * The date-order value matches the shared to_date_must_be_after_from_date except for the
     * prefix, so they are two different strings.
     */
    public static String Requests_to_date_must_be_after_from_date = "Requests_to_date_must_be_after_from_date";
    public static String Requests_total_number = "Requests_total_number";
    public static String Requests_details = "Requests_details";
    public static String Requests_date = "Requests_date";
    public static String Requests_days = "Requests_days";
    public static String Requests_from = "Requests_from";
    public static String Requests_start_time = "Requests_start_time";
    /**
     * The half-day and quarter-day values are plain text fields; nothing in this class turns them
     * into a fraction of a day.
     */
    public static String Requests_half_day = "Requests_half_day";
    public static String Requests_quarter_day = "Requests_quarter_day";
    public static String Requests_end_time = "Requests_end_time";
    public static String Requests_to = "Requests_to";
    public static String Requests_type = "Requests_type";
    public static String Requests_status = "Requests_status";
    /**
     * The comment-first value also exists unprefixed as comment_first, a separate string.
     */
    public static String Requests_comment_first = "Requests_comment_first";
    public static String Requests_add_comment = "Requests_add_comment";
    public static String Requests_accept = "Requests_accept";
    public static String Requests_reject = "Requests_reject";
    public static String Requests_success_request = "Requests_success_request";
    public static String Requests_hint = "Requests_hint";
    public static String Requests_take_photo = "Requests_take_photo";
    public static String Requests_choose_from_gallery = "Requests_choose_from_gallery";
    public static String Requests_add_photo = "Requests_add_photo";
    public static String Requests_document_attached = "Requests_document_attached";
    public static String Requests_cancel = "Requests_cancel";
    public static String Requests_send = "Requests_send";
    public static String Requests_success_sent = "Requests_success_sent";
    /**
     * This is the last Requests_ field. The shared you_must_add_file holds the same words without
     * the prefix.
     */
    public static String Requests_you_must_add_file = "Requests_you_must_add_file";

    //------------------------Requests Label End---------------------------

    //------------------------Vacation Label Start---------------------------

    public static String Vacation_type = "Vacation_type";
    /**
     * The Vacation_ fields share suffixes such as total, taken, remaining and pending with the
     * shared block and with training_ and Requests_ fields, but each value includes its own
     * prefix.
     */
    public static String Vacation_total = "Vacation_total";
    public static String Vacation_taken = "Vacation_taken";
    public static String Vacation_remaining = "Vacation_remaining";
    public static String Vacation_pending = "Vacation_pending";
    public static String Vacation_accepted = "Vacation_accepted";
    public static String Vacation_declined = "Vacation_declined";
    public static String Vacation_total_number = "Vacation_total_number";
    public static String Vacation_main_vacation = "Vacation_main_vacation";
    /**
     * The value copies the suffix exactly as written, so "Vacation_feel_sick" is the whole string.
     */
    public static String Vacation_feel_sick = "Vacation_feel_sick";
    public static String Vacation_requests = "Vacation_requests";
    public static String Vacation_given = "Vacation_given";
    public static String Vacation_notification_has_been_sent = "Vacation_notification_has_been_sent";
    /**
     * The lack of a space before the literal has no effect; the value is the field name, like its
     * neighbours.
     */
    public static String Vacation_all_requests ="Vacation_all_requests";

    //------------------------Vacation Label Ends---------------------------

//------------------------Salary Label Starts---------------------------

    public static String Salary_deductions = "Salary_deductions";
    /**
     * The Salary_ values parallel the salary fields of the Home_ section, such as Home_gross and
     * Home_net_salary, but the strings differ.
     */
    public static String Salary_total = "Salary_total";
    public static String Salary_gross_salary = "Salary_gross_salary";
    public static String Salary_additions = "Salary_additions";
    public static String Salary_net_salary = "Salary_net_salary";
    /**
     * Like all fields here, the taxes value is only a string, and it holds no amount.
     */
    public static String Salary_taxes = "Salary_taxes";
    public static String Salary_bank_account = "Salary_bank_account";
    public static String Salary_my_salary = "Salary_my_salary";
    public static String Salary_date = "Salary_date";
    public static String Salary_period = "Salary_period";
    public static String Salary_details = "Salary_details";
    public static String Salary_not_available = "Salary_not_available";
    /**
     * Salary_not_available and Salary_no_data are two separate values. The shared not_available
     * and no_data are two more.
     */
    public static String Salary_no_data = "Salary_no_data";

//------------------------Salary Label Ends---------------------------

//------------------------Expenses Label Start---------------------------

    public static String Expenses_expenses = "Expenses_expenses";
    /**
     * The Expenses_ fields carry a capitalised prefix, and the shared expenses and total_expenses
     * are different strings.
     */
    public static String Expenses_total_expenses = "Expenses_total_expenses";
    public static String Expenses_edit_expenses = "Expenses_edit_expenses";
    public static String Expenses_client = "Expenses_client";
    public static String Expenses_payment = "Expenses_payment";
    public static String Expenses_category = "Expenses_category";
    public static String Expenses_merchant = "Expenses_merchant";
    public static String Expenses_description = "Expenses_description";
    public static String Expenses_date = "Expenses_date";
    public static String Expenses_amount = "Expenses_amount";
    public static String Expenses_currency = "Expenses_currency";
    public static String Expenses_photo_receipt = "Expenses_photo_receipt";
    public static String Expenses_view_photo = "Expenses_view_photo";
    public static String Expenses_delete = "Expenses_delete";
    /**
     * The amount-update value here matches the shared do_you_want_update_amount_value except for
     * the prefix. The shared block also has a differently worded
     * do_you_want_to_update_the_amount_value, so three distinct values exist for this prompt.
     */
    public static String Expenses_do_you_want_update_amount_value = "Expenses_do_you_want_update_amount_value";
    public static String Expenses_no = "Expenses_no";
    public static String Expenses_cancel = "Expenses_cancel";
    public static String Expenses_yes = "Expenses_yes";
    public static String Expenses_saved_successfully = "Expenses_saved_successfully";
    public static String Expenses_save = "Expenses_save";
    public static String Expenses_leave_page_without_saving = "Expenses_leave_page_without_saving";
    public static String Expenses_saved = "Expenses_saved";
    public static String Expenses_failed_to_save = "Expenses_failed_to_save";
    public static String Expenses_choose_from_gallery = "Expenses_choose_from_gallery";
    public static String Expenses_take_photo = "Expenses_take_photo";
    public static String Expenses_add_photo = "Expenses_add_photo";
    public static String Expenses_files = "Expenses_files";
    /**
     * The paid-expense values for delete and update are separate fields. Nothing here checks
     * payment state; they only hold text.
     */
    public static String Expenses_can_not_delete_expense_after_paid = "Expenses_can_not_delete_expense_after_paid";
    public static String Expenses_can_not_update_expense_after_paid = "Expenses_can_not_update_expense_after_paid";
    public static String Expenses_please_enter_an_amount = "Expenses_please_enter_an_amount";
    /**
     * The trailing "0" is part of the value. Like every other character, it is copied from the
     * field name.
     */
    public static String Expenses_you_must_enter_amount_greater_than_0 = "Expenses_you_must_enter_amount_greater_than_0";
    public static String Expenses_you_must_enter_category = "Expenses_you_must_enter_category";
    public static String Expenses_you_must_enter_client = "Expenses_you_must_enter_client";
    public static String Expenses_you_must_enter_currency = "Expenses_you_must_enter_currency";
    public static String Expenses_you_must_enter_merchant = "Expenses_you_must_enter_merchant";
    public static String Expenses_you_must_enter_payment = "Expenses_you_must_enter_payment";
    /**
     * The suffix repeats the word "Expenses" after the prefix, and the value keeps that doubling:
     * "Expenses_Expenses_cash". The shared cash field holds just "cash".
     */
    public static String Expenses_Expenses_cash = "Expenses_Expenses_cash";
    /**
     * This field repeats the doubled prefix in the same way as the cash value above. The shared
     * visa field holds only "visa".
     */
    public static String Expenses_Expenses_visa = "Expenses_Expenses_visa";


    //------------------------Expenses Label Ends---------------------------
    //------------------------Expenses Approval Label Start---------------------------

    public static String ExpensesApproval_expenses_approval = "ExpensesApproval_expenses_approval";
    /**
     * The ExpensesApproval_ prefix joins two words without an underscore, and the values keep it.
     * So these strings differ from both the Expenses_ values and the shared expenses_approval.
     */
    public static String ExpensesApproval_expenses = "ExpensesApproval_expenses";
    public static String ExpensesApproval_history = "ExpensesApproval_history";
    public static String ExpensesApproval_approved = "ExpensesApproval_approved";
    public static String ExpensesApproval_rejected = "ExpensesApproval_rejected";
    public static String ExpensesApproval_accept = "ExpensesApproval_accept";
    public static String ExpensesApproval_reject = "ExpensesApproval_reject";
    /**
     * This server-error value is specific to this section. The General_ error values at the top
     * are different strings.
     */
    public static String ExpensesApproval_error_communicating_with_server = "ExpensesApproval_error_communicating_with_server";
//------------------------Expenses Approval Label Ends---------------------------

//------------------------Travel Label Start---------------------------

    public static String travel_travel = "travel_travel";
    /**
     * The travel_ prefix is lowercase in both name and value. The two short fields below are used
     * exactly as they stand.
     */
    public static String travel_statistics = "travel_statistics";
    public static String travel_nwd = "travel_nwd";
    public static String travel_wd = "travel_wd";
    public static String travel_new_travel = "travel_new_travel";
    /**
     * travel_edit_travel and the plain travel_edit below are separate values. The shorter one is
     * not a substring that this class builds on.
     */
    public static String travel_edit_travel = "travel_edit_travel";
    public static String travel_edit = "travel_edit";
    public static String travel_view = "travel_view";
    public static String travel_travel_type = "travel_travel_type";
    public static String travel_travel_statuses = "travel_travel_statuses";
    public static String travel_country = "travel_country";
    public static String travel_location = "travel_location";
    public static String travel_purpose_of_travel = "travel_purpose_of_travel";
    public static String travel_travel_date = "travel_travel_date";
    public static String travel_return_date = "travel_return_date";
    public static String travel_duration = "travel_duration";
    public static String travel_status = "travel_status";
    public static String travel_delete = "travel_delete";
    /**
     * The trip-delete confirmation is the travel section's own value, distinct from the AddEvent_
     * and crm_ delete confirmations.
     */
    public static String travel_are_you_sure_you_want_to_delete_this_trip = "travel_are_you_sure_you_want_to_delete_this_trip";
    public static String travel_yes = "travel_yes";
    public static String travel_no = "travel_no";
    public static String travel_return_date_must_after_travel_date = "travel_return_date_must_after_travel_date";
    public static String travel_residence_city = "travel_residence_city";
    public static String travel_residence_address = "travel_residence_address";
    public static String travel_next_destination = "travel_next_destination";
    /**
     * This is one of the longest values in the class, yet it still equals the field name character
     * for character.
     */
    public static String travel_be_carefully_changing_travel_date_or_return_date_will_remove_all_status_of_days = "travel_be_carefully_changing_travel_date_or_return_date_will_remove_all_status_of_days";
    public static String travel_save = "travel_save";
    public static String travel_saved = "travel_saved";
    public static String travel_cancel = "travel_cancel";
    public static String travel_drive_me = "travel_drive_me";
    /**
     * travel_check_internet is one of several per-section internet-check values, along with
     * settings_, shifts_, training_ and chat_ variants and the shared and General_ ones, all
     * different strings.
     */
    public static String travel_check_internet = "travel_check_internet";
    public static String travel_all_countries = "travel_all_countries";
    /**
     * The suffix starts with a capital T after the prefix, and the value keeps that case:
     * "travel_Travel_details".
     */
    public static String travel_Travel_details = "travel_Travel_details";
    public static String travel_residence_location = "travel_residence_location";
    public static String travel_are_you_sure_you_want_to_leave_this_without_saving = "travel_are_you_sure_you_want_to_leave_this_without_saving";
    public static String travel_must_select_country = "travel_must_select_country";
    public static String travel_must_select_purpose_of_travel = "travel_must_select_purpose_of_travel";
    public static String travel_ok = "travel_ok";
    /**
     * This value is text only. Nothing in this class checks whether Google Play services are
     * present.
     */
    public static String travel_google_play_services_not_available = "travel_google_play_services_not_available";

//------------------------Travel Label Ends---------------------------

//------------------------Settings Label Begin---------------------------

    public static String settings_settings = "settings_settings";
    /**
     * The settings_ values hold lowercase text. settings_settings repeats the word like other
     * section-title fields do.
     */
    public static String settings_language_settings = "settings_language_settings";
    public static String settings_choose_language = "settings_choose_language";
    public static String settings_language_saved = "settings_language_saved";
    public static String settings_save = "settings_save";
    public static String settings_change_password = "settings_change_password";
    public static String settings_recent_password = "settings_recent_password";
    /**
     * The password-count value has a shared twin, password_count_alert, differing only by prefix.
     */
    public static String settings_password_count_alert = "settings_password_count_alert";
    public static String settings_new_password = "settings_new_password";
    public static String settings_confirm_password = "settings_confirm_password";
    /**
     * The mismatch value for confirming a password is separate from the shared
     * confirmation_password_not_equal_new_password, which is worded differently.
     */
    public static String settings_confirm_password_dif_alert = "settings_confirm_password_dif_alert";
    public static String settings_check_internet = "settings_check_internet";
    public static String settings_wrong_password = "settings_wrong_password";
    public static String settings_updated_successfully = "settings_updated_successfully";
    public static String settings_this_field_is_required = "settings_this_field_is_required";
    /**
     * The privacy fields below follow one pattern, settings_show_my_ plus a channel. Each is still
     * a separate literal with no value built from parts.
     */
    public static String settings_privacy_settings = "settings_privacy_settings";
    public static String settings_show_my_photo = "settings_show_my_photo";
    public static String settings_show_my_mobile = "settings_show_my_mobile";
    public static String settings_show_my_email = "settings_show_my_email";
    public static String settings_show_my_facebook = "settings_show_my_facebook";
    public static String settings_show_my_linked_in = "settings_show_my_linked_in";
    public static String settings_show_my_twitter = "settings_show_my_twitter";
    public static String settings_show_my_notification = "settings_show_my_notification";
    /**
     * The landline value comes last in this group even though it is listed with the other
     * channels. Field order in this class has no effect on the values.
     */
    public static String settings_show_my_landline = "settings_show_my_landline";
//------------------------Settings Label Ends---------------------------

//------------------------Manage Shifts Label Starts---------------------------

    public static String shifts_management = "shifts_management";
    /**
     * The first field of this section, shifts_management, has no second word after the prefix, so
     * its value equals its name, "shifts_management". It is distinct from Home_shifts_management
     * and HomeAndMenu_shifts_management.
     */
    public static String shifts_my_shifts = "shifts_my_shifts";
    public static String shifts_shift = "shifts_shift";
    public static String shifts_shift_name = "shifts_shift_name";
    public static String shifts_date = "shifts_date";
    public static String shifts_to = "shifts_to";
    public static String shifts_swap = "shifts_swap";
    public static String shifts_accept = "shifts_accept";
    public static String shifts_decline = "shifts_decline";
    public static String shifts_or = "shifts_or";
    /**
     * The swap-dialog values, you_will_swap, shift_on and with, are separate strings. This class
     * does not join them into a sentence.
     */
    public static String shifts_you_will_swap = "shifts_you_will_swap";
    public static String shifts_shift_on = "shifts_shift_on";
    public static String shifts_with = "shifts_with";
    public static String shifts_cancel = "shifts_cancel";
    public static String shifts_confirm = "shifts_confirm";
    public static String shifts_send = "shifts_send";
    public static String shifts_other_requests = "shifts_other_requests";
    public static String shifts_search_by_name = "shifts_search_by_name";
    public static String shifts_swap_shift = "shifts_swap_shift";
    public static String shifts_shifts_swap_requests = "shifts_shifts_swap_requests";
    public static String shifts_my_requests = "shifts_my_requests";
    /**
     * The suffix uses mixed case with no underscores, and the value copies it exactly.
     * shifts_check_internet just below is a different value.
     */
    public static String shifts_NoInternetConnection = "shifts_NoInternetConnection";
    public static String shifts_check_internet = "shifts_check_internet";
    /**
     * This is the last shifts_ field. The shared no_shifts holds the same words without the
     * prefix.
     */
    public static String shifts_no_shifts = "shifts_no_shifts";


//------------------------Manage Shifts Label Ends---------------------------

//-----------------info Screen Label Begins -----------------------------------------

    public static String info_history = "info_history";
    /**
     * The info_ fields cover check-in, break and working-time text. Several have unprefixed twins
     * in the shared block, such as check_in and break_in.
     */
    public static String info_check_in = "info_check_in";
    public static String info_check_out = "info_check_out";
    /**
     * The suffix spelling is copied into the value, so the string is "info_attendence". The shared
     * attendance field uses a different spelling and value.
     */
    public static String info_attendence = "info_attendence";
    public static String info_branch = "info_branch";
    public static String info_hours = "info_hours";
    public static String info_date = "info_date";
    public static String info_duration = "info_duration";
    public static String info_notifications = "info_notifications";
    public static String info_no_job_assigned = "info_no_job_assigned";
    public static String info_my_information = "info_my_information";
    public static String info_my_profile = "info_my_profile";
    public static String info_my_calendar = "info_my_calendar";
    public static String info_location_setting = "info_location_setting";
    public static String info_break_in = "info_break_in";
    public static String info_break_out = "info_break_out";
    /**
     * The break-time value is text only; this class holds no time amounts.
     */
    public static String info_total_time_in_break = "info_total_time_in_break";
    public static String info_checked_in = "info_checked_in";
    public static String info_checked_out = "info_checked_out";
    /**
     * The weekly and monthly worked-time values here match the Attendance_ values further down
     * except for the prefix, so they are different strings.
     */
    public static String info_this_week_you_have_worked_for = "info_this_week_you_have_worked_for";
    public static String info_this_month_you_have_worked_for = "info_this_month_you_have_worked_for";
    public static String info_working_hours = "info_working_hours";
    public static String info_user_id = "info_user_id";
    /**
     * This is the last info_ field. The shared vacations holds the same word unprefixed.
     */
    public static String info_vacations = "info_vacations";

    //-----------------info Screen Label Ends-------------------------------------------

//-----------------Training Activity Label Begins-------------------------------------------

    public static String training_check_internet = "training_check_internet";
    /**
     * The training_ section holds its own copies of common words, such as date, from, to and
     * status, each prefixed and so unequal to the shared ones.
     */
    public static String training_request = "training_request";
    public static String training_date = "training_date";
    public static String training_days = "training_days";
    public static String training_description = "training_description";
    public static String training_drive_me = "training_drive_me";
    public static String training_from = "training_from";
    public static String training_to = "training_to";
    public static String training_status = "training_status";
    public static String training_reject = "training_reject";
    /**
     * The status values pending, accepted and declined repeat the Vacation_ statuses with a
     * different prefix.
     */
    public static String training_pending = "training_pending";
    public static String training_accepted = "training_accepted";
    public static String training_declined = "training_declined";
    /**
     * training_accept and training_reject are a pair, separate from Requests_accept and
     * Requests_reject and from the shared accept and reject.
     */
    public static String training_accept = "training_accept";
    public static String training_training_list = "training_training_list";
    public static String training_training_history = "training_training_history";
    public static String training_details = "training_details";
    public static String training_language = "training_language";
    /**
     * training_training repeats the word after the prefix, in the same way as other section-title
     * fields do.
     */
    public static String training_training = "training_training";
    public static String training_code = "training_code";
    public static String training_location = "training_location";
    public static String training_remarks = "training_remarks";
    public static String training_instructor = "training_instructor";
    public static String training_absent = "training_absent";
    public static String training_no_training_available = "training_no_training_available";
    public static String training_quiz = "training_quiz";
    public static String training_joined = "training_joined";
    /**
     * This is the last training_ field. HomeAndMenu_training_material is a different string.
     */
    public static String training_materials = "training_materials";
    // ------------------------------Training Label Ends-------------------------------------------

//------------Employees Label Begins -----------------------------------------------

    public static String Employees_all = "Employees_all";
    /**
     * Employees_ values keep a capital E. The shared block also has lowercase employees_ fields,
     * such as employees_all and employees_search, which do not equal these.
     */
    public static String Employees_employees = "Employees_employees";
    public static String Employees_subordinates = "Employees_subordinates";
    public static String Employees_search = "Employees_search";
    public static String Employees_notify = "Employees_notify";
    public static String Employees_department = "Employees_department";
    public static String Employees_status = "Employees_status";
    public static String Employees_direct_manager = "Employees_direct_manager";
    public static String Employees_my_hr_officer = "Employees_my_hr_officer";
    public static String Employees_present = "Employees_present";
    public static String Employees_absent = "Employees_absent";
    /**
     * The value copies the suffix words exactly. The shared did_not_enter_his_her is a separate,
     * unprefixed string.
     */
    public static String Employees_did_not_enter_his_her = "Employees_did_not_enter_his_her";
    public static String Employees_no_job_assigned = "Employees_no_job_assigned";
    public static String Employees_landline = "Employees_landline";
    public static String Employees_mobile = "Employees_mobile";
    public static String Employees_mail = "Employees_mail";
    public static String Employees_no_facebook_url_available = "Employees_no_facebook_url_available";
    public static String Employees_no_linked_url_available = "Employees_no_linked_url_available";
    public static String Employees_no_twitter_url_available = "Employees_no_twitter_url_available";
    public static String Employees_send = "Employees_send";
    public static String Employees_sms = "Employees_sms";
    /**
     * The suffix joins "send" and "email" without an underscore, while Profile_send_email keeps
     * it. The values follow their own field names.
     */
    public static String Employees_sendemail = "Employees_sendemail";
    /**
     * This is the last Employees_ field. The shared whoops holds the same word unprefixed.
     */
    public static String Employees_whoops = "Employees_whoops";

    //------------Employees Label Ends -----------------------------------------------

//------------Visit Label Begins -----------------------------------------------

    public static String visit_comment = "visit_comment";
    /**
     * The visit_ fields are lowercase. The delete-confirmation value also appears unprefixed as
     * are_you_sure_you_want_to_delete_the_visit.
     */
    public static String visit_are_you_sure_you_want_to_delete_the_visit = "visit_are_you_sure_you_want_to_delete_the_visit";
    public static String visit_time = "visit_time";
    public static String visit_check_in = "visit_check_in";
    public static String visit_check_out = "visit_check_out";
    public static String visit_notes = "visit_notes";
    public static String visit_contacts = "visit_contacts";
    public static String visit_drive_me = "visit_drive_me";
    public static String visit_no_contacts = "visit_no_contacts";
    public static String visit_new_visit = "visit_new_visit";
    /**
     * The planned-visit value and the history value below are separate fields. The two empty-state
     * values at the end of this section pair with them.
     */
    public static String visit_planned_visit = "visit_planned_visit";
    public static String visit_date = "visit_date";
    public static String visit_from = "visit_from";
    public static String visit_visits = "visit_visits";
    public static String visit_history = "visit_history";
    public static String visit_try_again = "visit_try_again";
    public static String visit_no_data = "visit_no_data";
    public static String visit_updated_successfully = "visit_updated_successfully";
    public static String visit_delete_visit = "visit_delete_visit";
    public static String visit_to = "visit_to";
    public static String visit_yes = "visit_yes";
    public static String visit_view = "visit_view";
    public static String visit_edit = "visit_edit";
    public static String visit_select_client = "visit_select_client";
    public static String visit_add_client_name = "visit_add_client_name";
    public static String visit_activity = "visit_activity";
    /**
     * visit_start_visit and the shared start_visit differ only by the prefix. The shared block
     * also holds a start-confirmation value that has no prefixed version here.
     */
    public static String visit_start_visit = "visit_start_visit";
    public static String visit_start_date = "visit_start_date";
    public static String visit_no = "visit_no";
    /**
     * This value matches the shared You_do_not_have_any_visits_history field's value except for
     * the prefix. That shared field's name starts with a capital Y, but its value is lowercase.
     */
    public static String visit_you_do_not_have_any_visits_history = "visit_you_do_not_have_any_visits_history";
    /**
     * This is the last visit_ field, and its value equals its name.
     */
    public static String visit_you_do_not_have_planned_visits = "visit_you_do_not_have_planned_visits";


//----------------Visits Label Ends--------------------------------------------------

//----------------Chat Label Starts --------------------------------------------------

    public static String chat_Chat_room_not_found = "chat_Chat_room_not_found";
    /**
     * The chat_ section's first field uses a capital C after the prefix. This and the following
     * fields are lowercase after the prefix.
     */
    public static String chat_cancel = "chat_cancel";
    public static String chat_confirm = "chat_confirm";
    public static String chat_chat_report_message = "chat_chat_report_message";
    /**
     * chat_chat and chat_chats are separate values, and the shared chat and chats are two more.
     */
    public static String chat_chat = "chat_chat";
    public static String chat_chats = "chat_chats";
    public static String chat_contacts = "chat_contacts";
    public static String chat_groups = "chat_groups";
    public static String chat_search = "chat_search";
    public static String chat_enter_message = "chat_enter_message";
    public static String chat_report_sent = "chat_report_sent";
    public static String chat_check_internet = "chat_check_internet";
    public static String chat_something_wrong = "chat_something_wrong";
    /**
     * The public and private chat values here also exist unprefixed in the shared block as other
     * strings.
     */
    public static String chat_public_chat = "chat_public_chat";
    public static String chat_private_chat = "chat_private_chat";
    public static String chat_chat_room = "chat_chat_room";
    /**
     * chat_room and chat_chat_room just above are distinct values; one is not a prefix of the
     * other in any lookup that uses equals.
     */
    public static String chat_room = "chat_room";


    //----------------Chat Label Ends --------------------------------------------------

//----------------CRM Label Starts --------------------------------------------------

    public static String crm_opportunities = "crm_opportunities";
    /**
     * The crm_ section is the largest prefixed group. Many of its suffixes, such as
     * add_opportunity and client_sources, reappear unprefixed in the shared block as separate
     * strings.
     */
    public static String crm_add_opportunity = "crm_add_opportunity";
    public static String crm_clients = "crm_clients";
    public static String crm_meetings = "crm_meetings";
    public static String crm_add_client = "crm_add_client";
    public static String crm_crm = "crm_crm";
    public static String crm_no_of_employees = "crm_no_of_employees";
    public static String crm_client_sources = "crm_client_sources";
    public static String crm_cities = "crm_cities";
    public static String crm_products_services_groups = "crm_products_services_groups";
    public static String crm_address = "crm_address";
    public static String crm_client_comments = "crm_client_comments";
    public static String crm_phone = "crm_phone";
    public static String crm_email = "crm_email";
    public static String crm_contacts = "crm_contacts";
    public static String crm_edit = "crm_edit";
    public static String crm_view = "crm_view";
    public static String crm_opportunity_name = "crm_opportunity_name";
    public static String crm_salesperson = "crm_salesperson";
    public static String crm_estimated_close_date = "crm_estimated_close_date";
    public static String crm_client_name = "crm_client_name";
    public static String crm_currency = "crm_currency";
    public static String crm_estimated_value = "crm_estimated_value";
    public static String crm_opportunity_stage_result = "crm_opportunity_stage_result";
    public static String crm_notes = "crm_notes";
    public static String crm_opportunity_stage = "crm_opportunity_stage";
    public static String crm_product_service = "crm_product_service";
    public static String crm_add = "crm_add";
    public static String crm_search = "crm_search";
    /**
     * The suffix keeps a capital P, and the value copies it: "crm_Please_enter_name". The Contact
     * Us field Please_enter_name, by contrast, holds a lowercase value.
     */
    public static String crm_Please_enter_name = "crm_Please_enter_name";
    public static String crm_location = "crm_location";
    public static String crm_no = "crm_no";
    public static String crm_yes = "crm_yes";
    public static String crm_drive_me = "crm_drive_me";
    /**
     * The crm_ validation values below each have an unprefixed twin in the shared block, such as
     * you_need_to_enter_an_opportunity_name, and none of them are equal.
     */
    public static String crm_you_need_to_enter_an_opportunity_name = "crm_you_need_to_enter_an_opportunity_name";
    public static String crm_you_need_to_choose_currency = "crm_you_need_to_choose_currency";
    public static String crm_you_need_to_add_estimated_value = "crm_you_need_to_add_estimated_value";
    public static String crm_you_need_to_choose_client = "crm_you_need_to_choose_client";
    /**
     * The trailing "0" is part of the value. The shared number_of_employees_must_be_greater_than_0
     * holds the same words without the prefix.
     */
    public static String crm_number_of_employees_must_be_greater_than_0 = "crm_number_of_employees_must_be_greater_than_0";
    public static String crm_please_enter_one_of_your_email_or_phone_or_mobile = "crm_please_enter_one_of_your_email_or_phone_or_mobile";
    public static String crm_please_select_opportunity_stage_first = "crm_please_select_opportunity_stage_first";
    public static String crm_are_you_sure_you_want_to_leave_this_without_saving = "crm_are_you_sure_you_want_to_leave_this_without_saving";
    public static String crm_something_wrong = "crm_something_wrong";
    public static String crm_cancel = "crm_cancel";
    public static String crm_added_successfully = "crm_added_successfully";
    public static String crm_are_you_sure_you_want_to_delete_this_opportunity = "crm_are_you_sure_you_want_to_delete_this_opportunity";
    public static String crm_delete = "crm_delete";
    /**
     * The updated and added client values are separate fields, each mirrored unprefixed in the
     * shared block.
     */
    public static String crm_client_has_been_successfully_updated = "crm_client_has_been_successfully_updated";
    public static String crm_client_has_been_successfully_added = "crm_client_has_been_successfully_added";
    public static String crm_save = "crm_save";
    public static String crm_please_select_product_services_first = "crm_please_select_product_services_first";
    public static String crm_updated_successfully = "crm_updated_successfully";
    public static String crm_edit_client = "crm_edit_client";
    public static String crm_edit_opportunity = "crm_edit_opportunity";
    /**
     * crm_invalid_email_format is one of several invalid-email values, along with the Profile_ and
     * referfriend_ ones and the unprefixed Contact Us value.
     */
    public static String crm_invalid_email_format = "crm_invalid_email_format";
    public static String crm_mobile = "crm_mobile";
    /**
     * This is the last crm_ field. The shared view_opportunity is a different string.
     */
    public static String crm_view_opportunity = "crm_view_opportunity";


    //----------------CRM Label Ends --------------------------------------------------

    //----------------Voting Label Starts --------------------------------------------------

    public static String voting_vote = "voting_vote";
    /**
     * The voting_ values are lowercase. The suffix spelling of the success value below is copied
     * into that value, so it does not equal the shared voted_successfully value.
     */
    public static String voting_select_one_choice = "voting_select_one_choice";
    public static String voting_voted_sucessfully = "voting_voted_sucessfully";
    public static String voting_no_data = "voting_no_data";
    public static String voting_voting = "voting_voting";
    /**
     * This is the last voting_ field before the results section. The shared voting and votes are
     * separate strings.
     */
    public static String voting_team_vote = "voting_team_vote";


    //----------------Voting Label Ends --------------------------------------------------

    //----------------Voting results Label Starts --------------------------------------------------

    public static String voting_result = "voting_result";

    //----------------Voting results Label Ends --------------------------------------------------

//--------------------------Outing Label Begins --------------------------------------------

    public static String outing_outing = "outing_outing";
    /**
     * The outing_ values include three answer states, going, maybe and not_going, each mirrored
     * unprefixed in the shared block.
     */
    public static String outing_event_details = "outing_event_details";
    public static String outing_details = "outing_details";
    public static String outing_drive_me = "outing_drive_me";
    public static String outing_going = "outing_going";
    public static String outing_maybe = "outing_maybe";
    public static String outing_not_going = "outing_not_going";
    public static String outing_already_answered = "outing_already_answered";
    /**
     * The vote-confirmation value here is specific to outings and is separate from the voting_
     * values.
     */
    public static String outing_are_you_sure_to_vote = "outing_are_you_sure_to_vote";
    public static String outing_yes = "outing_yes";
    public static String outing_no = "outing_no";
    public static String outing_at = "outing_at";
    public static String outing_no_outing = "outing_no_outing";
    /**
     * This is the last outing_ field. Like the other something_wrong variants, it is its own
     * string.
     */
    public static String outing_something_wrong = "outing_something_wrong";


    //--------------------------Outing Label Ends --------------------------------------------

//--------------------------Smart Quiz Label Beginss --------------------------------------------

    public static String error_please_accept_terms_and_conditions = "error_please_accept_terms_and_conditions";
    /**
     * The Smart Quiz fields have no section prefix, so short values such as "result", "next",
     * "hint" and "comment" carry no screen name. term_accepted and
     * error_please_accept_terms_and_conditions are not related to the sign-in terms values.
     */
    public static String term_accepted = "term_accepted";
    public static String do_you_want_to_continue_quiz = "do_you_want_to_continue_quiz";
    public static String leave_quiz = "leave_quiz";
    public static String rate_question = "rate_question";
    public static String result = "result";
    public static String you_have_already_answered = "you_have_already_answered";
    public static String next = "next";
    public static String hint = "hint";
    public static String select_progress = "select_progress";
    public static String progress_is_empty = "progress_is_empty";
    /**
     * This unprefixed "comment" differs from visit_comment and from add_comment in the shared
     * block.
     */
    public static String comment = "comment";

    //--------------------------Smart Quiz Label Ends --------------------------------------------

    //--------------------------Individual Calendar Label Starts --------------------------------------------

    public static String individualCalendar_individual_calendar = "individualCalendar_individual_calendar";

    //--------------------------Individual Calendar Label Ends --------------------------------------------

//--------------------------Multiple Choices Games Label STarts --------------------------------------------

    public static String single_player = "single_player";
    /**
     * play_again sits with single_player under the games heading. The shared block holds
     * multiple_players and leave_game as related but separate values.
     */
    public static String play_again = "play_again";
//--------------------------Multiple Choices Games Label Ends --------------------------------------------

//-----------------------Notification Action Label Starts ------------------------------------------

    public static String notificationsaction_title_first = "notificationsaction_title_first";
    /**
     * The notificationsaction_ prefix is one lowercase word, and the values keep it. So these
     * never equal the Notifications_ values.
     */
    public static String notificationsaction_notification_sent = "notificationsaction_notification_sent";
    public static String notificationsaction_notifications = "notificationsaction_notifications";
    public static String notificationsaction_send_to = "notificationsaction_send_to";
    public static String notificationsaction_title = "notificationsaction_title";
    /**
     * The informer mobile and desktop values here also exist as informer_mobile and
     * informer_desktop in the shared block, as separate strings.
     */
    public static String notificationsaction_informer_mobile = "notificationsaction_informer_mobile";
    public static String notificationsaction_informer_desktop = "notificationsaction_informer_desktop";
    public static String notificationsaction_message = "notificationsaction_message";
    public static String notificationsaction_send = "notificationsaction_send";
    /**
     * The suffix spelling is copied into the value as written, and the shared purple_beaure holds
     * the same suffix alone.
     */
    public static String notificationsaction_purple_beaure = "notificationsaction_purple_beaure";
    public static String notificationsaction_no_employee_selected = "notificationsaction_no_employee_selected";
    /**
     * This is the last notificationsaction_ field. The shared no_receiver_selected and
     * no_employee_selected are unprefixed copies.
     */
    public static String notificationsaction_no_receiver_selected = "notificationsaction_no_receiver_selected";

//-----------------------Notification Action Label Ends ------------------------------------------

//-----------------------To Do List  Label Starts ------------------------------------------

    public static String todo_to_do = "todo_to_do";
    public static String todo_previous = "todo_previous";
    public static String todo_edit = "todo_edit";
    public static String todo_delete = "todo_delete";
    public static String todo_yes = "todo_yes";
    public static String todo_no = "todo_no";
    public static String todo_delete_task = "todo_delete_task";
    /**
     * The suffix spelling here is copied into the value exactly as written, so it differs from the
     * travel_ Google Play value.
     */
    public static String todo_google_playservice_isnot_availble = "todo_google_playservice_isnot_availble";
    public static String todo_done = "todo_done";
    public static String todo_select_progress = "todo_select_progress";
    public static String todo_select_employee = "todo_select_employee";
    public static String todo_select_client = "todo_select_client";
    public static String todo_select_branch = "todo_select_branch";
    public static String todo_select_task = "todo_select_task";
    public static String todo_enter_title = "todo_enter_title";
    public static String todo_title = "todo_title";
    public static String todo_progress = "todo_progress";
    public static String todo_date = "todo_date";
    public static String todo_category = "todo_category";
    public static String todo_assign_to = "todo_assign_to";
    public static String todo_clients = "todo_clients";
    public static String todo_location = "todo_location";
    public static String todo_branch = "todo_branch";
    public static String todo_start_date = "todo_start_date";
    public static String todo_due_date = "todo_due_date";
    public static String todo_select_category = "todo_select_category";
    public static String todo_add_note = "todo_add_note";
    public static String todo_select_group = "todo_select_group";
    public static String todo_select_due_date = "todo_select_due_date";
    public static String todo_select_start = "todo_select_start";
    public static String todo_select_project = "todo_select_project";
    public static String todo_share = "todo_share";
    public static String todo_groups = "todo_groups";
    /**
     * The due-date rule value matches the shared due_date_must_be_after_start_date except for the
     * prefix.
     */
    public static String todo_due_date_must_be_after_start_date = "todo_due_date_must_be_after_start_date";
    public static String todo_projects = "todo_projects";
    public static String todo_task_is_added_successfully = "todo_task_is_added_successfully";
    public static String todo_task_is_edited_successfully = "todo_task_is_edited_successfully";
    public static String todo_tasks = "todo_tasks";
    public static String todo_complete_action_using = "todo_complete_action_using";
//-----------------------To Do List    Label Ends ------------------------------------------

//-----------------------Time Sheet  Label Starts ------------------------------------------

    public static String timesheet_are_you_sure_you_want_delete_this_item = "timesheet_are_you_sure_you_want_delete_this_item";
    /**
     * The timesheet_ fields are lowercase. The delete-confirmation value differs from the shared
     * are_you_sure_you_want_delete_this_item only by the prefix.
     */
    public static String timesheet_delete = "timesheet_delete";
    public static String timesheet_yes = "timesheet_yes";
    public static String timesheet_no = "timesheet_no";
    public static String timesheet_done = "timesheet_done";
    public static String timesheet_task_details = "timesheet_task_details";
    public static String timesheet_edit = "timesheet_edit";
    public static String timesheet_view = "timesheet_view";
    public static String timesheet_please_select_task_type = "timesheet_please_select_task_type";
    public static String timesheet_please_select_project = "timesheet_please_select_project";
    /**
     * timesheet_duration is distinct from travel_duration and info_duration. Nothing in this class
     * computes a duration.
     */
    public static String timesheet_duration = "timesheet_duration";
    public static String timesheet_project_name = "timesheet_project_name";
    public static String timesheet_employee_name = "timesheet_employee_name";
    public static String timesheet_do_you_want_start_task_again = "timesheet_do_you_want_start_task_again";
    public static String timesheet_time_sheet = "timesheet_time_sheet";
    public static String timesheet_search = "timesheet_search";
    public static String timesheet_billable = "timesheet_billable";
    public static String timesheet_start = "timesheet_start";
    public static String timesheet_end = "timesheet_end";
    public static String timesheet_description = "timesheet_description";
    /**
     * The hours and minutes values are separate text fields; this class holds no time amounts.
     */
    public static String timesheet_hours = "timesheet_hours";
    public static String timesheet_minutes = "timesheet_minutes";
    public static String timesheet_date = "timesheet_date";
    public static String timesheet_task_type = "timesheet_task_type";
    public static String timesheet_save = "timesheet_save";
    public static String timesheet_add_task_description = "timesheet_add_task_description";
    public static String timesheet_add_task = "timesheet_add_task";
    /**
     * This is the last timesheet_ field. HomeAndMenu_hr_time_sheet and the shared hr_time_sheet
     * are two more values with the same suffix.
     */
    public static String timesheet_hr_time_sheet = "timesheet_hr_time_sheet";


//-----------------------Time Sheet Label Ends ------------------------------------------

//-----------------------Attendance Label Starts ------------------------------------------

    public static String Attendance_hours = "Attendance_hours";
    /**
     * The Attendance_ fields keep a capital A and match the info_ worked-time values except for
     * the prefix.
     */
    public static String Attendance_no_data = "Attendance_no_data";
    public static String Attendance_this_month_you_have_worked_for = "Attendance_this_month_you_have_worked_for";
    /**
     * This is the last Attendance_ field. Its weekly value pairs with the monthly one above.
     */
    public static String Attendance_this_week_you_have_worked_for = "Attendance_this_week_you_have_worked_for";

//-----------------------Attendance Label Ends ------------------------------------------

//-----------------------Documents Label Starts ------------------------------------------

    public static String Documents_attachments = "Documents_attachments";
    /**
     * The Documents_ fields repeat suffixes, such as branch, no_job_assigned and user_id, that
     * also appear under Profile_, Notifications_ and info_, each as a separate string.
     */
    public static String Documents_branch = "Documents_branch";
    public static String Documents_no_job_assigned = "Documents_no_job_assigned";
    /**
     * This is the last Documents_ field before the Shared block.
     */
    public static String Documents_user_id = "Documents_user_id";

//-----------------------Documents Label Ends ------------------------------------------

//-----------------------Shared Label Starts ------------------------------------------

    public static String You_do_not_have_any_visits_history = "you_do_not_have_any_visits_history";
    /**
     * From here the shared fields have no section prefix and are listed in alphabetical order, so
     * a new one can be placed by its name. The first shared field, just above, breaks that order
     * only through the capital Y in its name; its value is lowercase.
     */
    public static String absent = "absent";
    public static String accept = "accept";
    public static String accepted = "accepted";
    public static String accessed_by_hr = "accessed_by_hr";
    /**
     * This value has no prefixed counterpart in any section above, so nothing else in this class
     * holds it.
     */
    public static String account_not_active = "account_not_active";
    public static String accuracy = "accuracy";
    public static String action_board = "action_board";
    public static String add_client = "add_client";
    public static String add_client_name = "add_client_name";
    public static String add_comment = "add_comment";
    public static String add_note = "add_note";
    public static String add_opportunity = "add_opportunity";
    public static String add_photo = "add_photo";
    public static String add_request = "add_request";
    public static String add_task = "add_task";
    public static String add_task_description = "add_task_description";
    public static String added_successfully = "added_successfully";
    public static String additions = "additions";
    public static String administrated_by = "administrated_by";
    public static String alarm = "alarm";
    public static String all = "all";
    public static String approve = "approve";
    public static String approved = "approved";
    /**
     * The are_you_sure_ values that follow are separate strings. Several have prefixed twins in
     * the visit_, crm_, travel_ and ManagerApproval_ sections.
     */
    public static String are_you_sure_you_not_be_able_to_edit_your_answer = "are_you_sure_you_not_be_able_to_edit_your_answer";
    public static String are_you_sure_you_want_delete_this_item = "are_you_sure_you_want_delete_this_item";
    public static String are_you_sure_you_want_to_accept = "are_you_sure_you_want_to_accept";
    public static String are_you_sure_you_want_to_delete_task = "are_you_sure_you_want_to_delete_task";
    public static String are_you_sure_you_want_to_delete_the_visit = "are_you_sure_you_want_to_delete_the_visit";
    public static String are_you_sure_you_want_to_delete_this_opportunity = "are_you_sure_you_want_to_delete_this_opportunity";
    public static String are_you_sure_you_want_to_leave_this_without_saving = "are_you_sure_you_want_to_leave_this_without_saving";
    public static String are_you_sure_you_want_to_reject = "are_you_sure_you_want_to_reject";
    public static String are_you_sure_you_want_to_start_the_visit = "are_you_sure_you_want_to_start_the_visit";
    public static String assign_to = "assign_to";
    public static String at = "at";
    public static String attachments = "attachments";
    public static String attendance = "attendance";
    /**
     * The attendence_ fields keep that spelling in their values. The shared attendance field just
     * above spells the word differently and holds a different string.
     */
    public static String attendence_checkin = "attendence_checkin";
    public static String attendence_checkout = "attendence_checkout";
    public static String attendence_date = "attendence_date";
    public static String attendence_duration = "attendence_duration";
    public static String automatic_message = "automatic_message";
    public static String automatic_notifications = "automatic_notifications";
    public static String back_to_home = "back_to_home";
    public static String bank_account = "bank_account";
    public static String birthdays = "birthdays";
    public static String body = "body";
    public static String branch = "branch";
    public static String break_in = "break_in";
    public static String break_out = "break_out";
    /**
     * cancel, general_cancel and homeandmenu_cancel are three different values, along with the
     * many prefixed cancel fields in the sections above.
     */
    public static String cancel = "cancel";
    public static String cash = "cash";
    public static String category = "category";
    public static String change_password = "change_password";
    public static String chat = "chat";
    public static String chats = "chats";
    public static String chatting = "chatting";
    public static String check_in = "check_in";
    /**
     * This unprefixed check_internet differs from General_check_internet and the per-section
     * variants.
     */
    public static String check_internet = "check_internet";
    public static String check_out = "check_out";
    public static String checked_in = "checked_in";
    public static String checked_out = "checked_out";
    public static String choose_from_gallery = "choose_from_gallery";
    public static String cities = "cities";
    public static String client = "client";
    public static String client_comments = "client_comments";
    public static String client_has_been_successfully_added = "client_has_been_successfully_added";
    public static String client_has_been_successfully_updated = "client_has_been_successfully_updated";
    public static String client_sources = "client_sources";
    public static String clients = "clients";
    public static String close = "close";
    public static String color = "color";
    public static String comment_first = "comment_first";
    public static String company_calendar = "company_calendar";
    public static String confirm_password = "confirm_password";
    /**
     * The wording of this value differs from settings_confirm_password_dif_alert, so the two are
     * unrelated strings, not a prefixed pair.
     */
    public static String confirmation_password_not_equal_new_password = "confirmation_password_not_equal_new_password";
    public static String contact_us = "contact_us";
    public static String contacts = "contacts";
    public static String create_evaluation = "create_evaluation";
    public static String crm = "crm";
    public static String currency = "currency";
    public static String date = "date";
    public static String day = "day";
    public static String days = "days";
    public static String declined = "declined";
    public static String deduction = "deduction";
    public static String deductions = "deductions";
    public static String delete = "delete";
    public static String delete_visit = "delete_visit";
    public static String department = "department";
    public static String description = "description";
    public static String details = "details";
    public static String developed_by = "developed_by";
    public static String did_not_enter_his_her = "did_not_enter_his_her";
    public static String dismiss = "dismiss";
    public static String do_you_want_start_task_again = "do_you_want_start_task_again";
    /**
     * This value and do_you_want_update_amount_value just below differ only by the words "to" and
     * "the". They are distinct strings, so a lookup keyed by one does not find the other.
     */
    public static String do_you_want_to_update_the_amount_value = "do_you_want_to_update_the_amount_value";
    public static String do_you_want_update_amount_value = "do_you_want_update_amount_value";
    public static String document = "document";
    public static String document_attached = "document_attached";
    public static String documents_you_need_to_allow_permission_to_access_this_file = "documents_you_need_to_allow_permission_to_access_this_file";
    public static String done = "done";
    public static String drive_me = "drive_me";
    public static String due_date = "due_date";
    public static String due_date_is_empty = "due_date_is_empty";
    public static String due_date_must_be_after_start_date = "due_date_must_be_after_start_date";
    public static String edit_client = "edit_client";
    public static String edit_opportunity = "edit_opportunity";
    public static String edit_visit = "edit_visit";
    /**
     * This field holds "email", the same text as email_req in the Contact Us section. Both start
     * out as the same interned literal, so they compare equal both with equals and with == until
     * one is reassigned.
     */
    public static String email = "email";
    public static String employee = "employee";
    public static String employee_action = "employee_action";
    public static String employee_branch = "employee_branch";
    /**
     * The suffix repeats "employee", and the value keeps the repetition. employee_information
     * below is a separate, shorter value.
     */
    public static String employee_employee_information = "employee_employee_information";
    public static String employee_evaluation = "employee_evaluation";
    public static String employee_information = "employee_information";
    public static String employee_list_theme = "employee_list_theme";
    public static String employee_name = "employee_name";
    public static String employee_time_sheet = "employee_time_sheet";
    public static String employee_user_id = "employee_user_id";
    public static String employees = "employees";
    /**
     * The lowercase employees_ fields here do not equal the capitalised Employees_ fields of the
     * Employees section, because string comparison is case-sensitive.
     */
    public static String employees_all = "employees_all";
    public static String employees_choose_email_client = "employees_choose_email_client";
    public static String employees_employee_action = "employees_employee_action";
    public static String employees_search = "employees_search";
    public static String employees_select_all = "employees_select_all";
    public static String employees_selected = "employees_selected";
    public static String employees_subordinates = "employees_subordinates";
    public static String employees_unselect_all = "employees_unselect_all";
    /**
     * This value has no prefixed twin in any section. The spelling "finger_print" is copied from
     * the field name.
     */
    public static String enable_finger_print = "enable_finger_print";
    public static String end = "end";
    public static String end_date_after_start_date = "end_date_after_start_date";
    public static String end_time = "end_time";
    public static String enter_company = "enter_company";
    public static String enter_email = "enter_email";
    public static String enter_password = "enter_password";
    public static String error = "error";
    public static String estimated_close_date = "estimated_close_date";
    public static String estimated_value = "estimated_value";
    public static String evaluation = "evaluation";
    public static String event_details = "event_details";
    public static String event_end_date_is_required = "event_end_date_is_required";
    public static String event_start_date_is_required = "event_start_date_is_required";
    public static String expenses = "expenses";
    public static String expenses_approval = "expenses_approval";
    public static String facebook = "facebook";
    public static String files = "files";
    public static String free_text_game = "free_text_game";
    public static String from = "from";
    /**
     * The value is "training_results", not the field name: the field is named game_results. Code
     * that reads this field gets "training_results", and a lookup by the literal "game_results"
     * will not match anything this class holds.
     */
    public static String game_results = "training_results";
    public static String games = "games";
    /**
     * general_cancel and general_done use a lowercase "general_" prefix, unlike the General_
     * fields at the top. So "general_cancel" and a hypothetical "General_cancel" would not compare
     * equal.
     */
    public static String general_cancel = "general_cancel";
    public static String general_done = "general_done";
    public static String given = "given";
    public static String going = "going";
    public static String gross = "gross";
    public static String group = "group";
    public static String groups = "groups";
    public static String half_day = "half_day";
    public static String have_subordinate = "have_subordinate";
    public static String history = "history";
    public static String home = "home";
    public static String homeandmenu_cancel = "homeandmenu_cancel";
    public static String hours = "hours";
    public static String hr_time_sheet = "hr_time_sheet";
    public static String id = "id";
    public static String individual_calendar = "individual_calendar";
    /**
     * The informer_ fields are grouped here inside the shared block and use the lowercase prefix
     * in their values. Several overlap in wording with the Notifications_ and notificationsaction_
     * fields but are different strings.
     */
    public static String informer_automatic_message = "informer_automatic_message";
    public static String informer_branch = "informer_branch";
    public static String informer_desktop = "informer_desktop";
    public static String informer_from = "informer_from";
    public static String informer_informer_history = "informer_informer_history";
    public static String informer_mobile = "informer_mobile";
    public static String informer_no_job_assigned = "informer_no_job_assigned";
    /**
     * informer_not_received_yet and the unprefixed not_received_yet lower in this block are two
     * separate values, and the same holds for the seen-at pair.
     */
    public static String informer_not_received_yet = "informer_not_received_yet";
    public static String informer_not_seen_yet = "informer_not_seen_yet";
    public static String informer_notifications_details = "informer_notifications_details";
    public static String informer_received = "informer_received";
    public static String informer_received_at = "informer_received_at";
    public static String informer_receiver = "informer_receiver";
    public static String informer_seen_at = "informer_seen_at";
    public static String informer_sent = "informer_sent";
    public static String informer_user_id = "informer_user_id";
    public static String invalid_company = "invalid_company";
    public static String invalid_email = "invalid_email";
    public static String invalid_url = "invalid_url";
    public static String landline = "landline";
    public static String language_saved = "language_saved";
    public static String language_settings = "language_settings";
    /**
     * last_salary is unrelated to Home_previous_salary; the wording and the values both differ.
     */
    public static String last_salary = "last_salary";
    public static String latest_news = "latest_news";
    public static String leave_game = "leave_game";
    public static String linkedin = "linkedin";
    public static String location = "location";
    public static String location_setting = "location_setting";
    public static String login = "login";
    public static String logout = "logout";
    public static String manager = "manager";
    public static String manager_approval = "manager_approval";
    public static String maybe = "maybe";
    public static String meeting_notes = "meeting_notes";
    public static String meeting_room_number = "meeting_room_number";
    public static String meetings = "meetings";
    public static String merchant = "merchant";
    public static String message = "message";
    public static String mobile = "mobile";
    public static String multiple_players = "multiple_players";
    public static String my_evaluations = "my_evaluations";
    public static String my_hr = "my_hr";
    public static String my_hr_officer = "my_hr_officer";
    public static String my_information = "my_information";
    public static String my_profile = "my_profile";
    public static String my_requests = "my_requests";
    public static String my_salary = "my_salary";
    public static String my_shifts = "my_shifts";
    /**
     * name and name_req both hold "name". The _req suffix does not reach the value, so the two
     * fields start out equal and share the same interned literal. Reassigning one does not affect
     * the other.
     */
    public static String name = "name";
    public static String name_req = "name";
    /**
     * The field name is used as it stands, and its value copies it exactly.
     */
    public static String naos_games = "naos_games";
    public static String net = "net";
    public static String net_salary = "net_salary";
    public static String new_password = "new_password";
    public static String new_visit = "new_visit";
    public static String news = "news";
    public static String news_type = "news_type";
    public static String no = "no";
    public static String no_attachments = "no_attachments";
    public static String no_data = "no_data";
    public static String no_employee_selected = "no_employee_selected";
    public static String no_facebook_url_available = "no_facebook_url_available";
    /**
     * no_job and no_job_assigned just below are separate values, and no_job is not used as part of
     * building the longer one.
     */
    public static String no_job = "no_job";
    public static String no_job_assigned = "no_job_assigned";
    public static String no_linked_url_available = "no_linked_url_available";
    public static String no_news_found = "no_news_found";
    public static String no_of_employees = "no_of_employees";
    public static String no_one_available = "no_one_available";
    public static String no_questions = "no_questions";
    public static String no_receiver_selected = "no_receiver_selected";
    public static String no_shifts = "no_shifts";
    public static String no_twitter_url_available = "no_twitter_url_available";
    public static String not_available = "not_available";
    public static String not_going = "not_going";
    public static String not_received_yet = "not_received_yet";
    public static String not_seen_yet = "not_seen_yet";
    public static String notes = "notes";
    public static String notification_sent = "notification_sent";
    public static String notifications = "notifications";
    public static String number_of_employees_must_be_greater_than_0 = "number_of_employees_must_be_greater_than_0";
    public static String ok = "ok";
    public static String opportunities = "opportunities";
    public static String opportunity_name = "opportunity_name";
    public static String opportunity_stage = "opportunity_stage";
    public static String opportunity_stage_result = "opportunity_stage_result";
    public static String or = "or";
    public static String other_requests = "other_requests";
    public static String outing = "outing";
    public static String password_count_alert = "password_count_alert";
    public static String payment = "payment";
    public static String pending = "pending";
    public static String period = "period";
    /**
     * This field holds "phone", the same text as phone_req in the Contact Us section, so the two
     * compare equal until one is reassigned.
     */
    public static String phone = "phone";
    public static String photo = "photo";
    public static String planned_visit = "planned_visit";
    public static String player = "player";
    public static String please_enter_one_of_your_email_or_phone_or_mobile = "please_enter_one_of_your_email_or_phone_or_mobile";
    public static String please_select_language = "please_select_language";
    public static String please_select_project = "please_select_project";
    public static String please_select_task_type = "please_select_task_type";
    public static String please_try_again = "please_try_again";
    public static String posted_on = "posted_on";
    public static String present = "present";
    public static String previous = "previous";
    public static String privacy_settings = "privacy_settings";
    public static String private_chat = "private_chat";
    public static String product_service = "product_service";
    public static String products_services_groups = "products_services_groups";
    public static String progress = "progress";
    public static String project = "project";
    public static String public_chat = "public_chat";
    /**
     * The suffix spelling matches notificationsaction_purple_beaure, but with no prefix the two
     * values differ.
     */
    public static String purple_beaure = "purple_beaure";
    public static String quarter_day = "quarter_day";
    public static String questions = "questions";
    public static String quiz_result = "quiz_result";
    public static String rate = "rate";
    public static String received = "received";
    public static String received_at = "received_at";
    public static String receivers = "receivers";
    public static String recent_password = "recent_password";
    public static String refer_friends = "refer_friends";
    public static String reject = "reject";
    public static String rejected = "rejected";
    public static String remaining = "remaining";
    public static String remember_me = "remember_me";
    public static String report_sent = "report_sent";
    public static String request_accepted_successfully = "request_accepted_successfully";
    public static String request_details = "request_details";
    public static String request_rejected_successfully = "request_rejected_successfully";
    /**
     * This value has no prefixed counterpart in any section above.
     */
    public static String request_timeout_please_contact_hr = "request_timeout_please_contact_hr";
    public static String requests = "requests";
    public static String required_qualifications = "required_qualifications";
    public static String salary = "salary";
    public static String save = "save";
    public static String score = "score";
    public static String search = "search";
    /**
     * search_task differs from timesheet_search and the shared search, each a separate string.
     */
    public static String search_task = "search_task";
    public static String see_more = "see_more";
    public static String seen_at = "seen_at";
    public static String select_all = "select_all";
    public static String select_and_play = "select_and_play";
    public static String select_branch = "select_branch";
    public static String select_category = "select_category";
    public static String select_client = "select_client";
    public static String select_employee = "select_employee";
    public static String select_file = "select_file";
    public static String select_group = "select_group";
    public static String select_one_choice = "select_one_choice";
    public static String select_project = "select_project";
    public static String select_task = "select_task";
    public static String selected = "selected";
    public static String send_email = "send_email";
    public static String sent = "sent";
    public static String settings = "settings";
    public static String shift = "shift";
    public static String shift_name = "shift_name";
    public static String show_my_email = "show_my_email";
    public static String show_my_facebook = "show_my_facebook";
    public static String show_my_landline = "show_my_landline";
    public static String show_my_linked_in = "show_my_linked_in";
    public static String show_my_mobile = "show_my_mobile";
    public static String show_my_photo = "show_my_photo";
    public static String show_my_twitter = "show_my_twitter";
    public static String sign_in = "sign_in";
    /**
     * sign_in_login and sign_in are separate values, and login is a third.
     */
    public static String sign_in_login = "sign_in_login";
    public static String sign_of_the_month = "sign_of_the_month";
    public static String sign_of_the_year = "sign_of_the_year";
    public static String sign_out = "sign_out";
    public static String something_went_wrong_with_server_try_again = "something_went_wrong_with_server_try_again";
    public static String something_wrong = "something_wrong";
    public static String speed = "speed";
    public static String start = "start";
    public static String start_date = "start_date";
    public static String start_date_is_empty = "start_date_is_empty";
    public static String start_time = "start_time";
    public static String start_visit = "start_visit";
    public static String status = "status";
    /**
     * subordinate_vacations has no prefixed twin. It is unrelated to employees_subordinates and
     * the plain subordinates below it.
     */
    public static String subordinate_vacations = "subordinate_vacations";
    public static String subordinates = "subordinates";
    public static String success_request = "success_request";
    public static String success_sent = "success_sent";
    public static String swap = "swap";
    public static String swap_requests = "swap_requests";
    public static String take_photo = "take_photo";
    public static String taken = "taken";
    public static String task = "task";
    public static String task_details = "task_details";
    public static String task_is_added_successfully = "task_is_added_successfully";
    public static String task_is_edited_successfully = "task_is_edited_successfully";
    public static String terms_and = "terms_and";
    /**
     * This value, "test", has no prefixed counterpart and follows the same name-equals-value rule
     * as its neighbours.
     */
    public static String test = "test";
    /**
     * This visit rule has no visit_ prefixed version, so only this shared field holds it.
     */
    public static String the_visit_should_be_in_the_same_day = "the_visit_should_be_in_the_same_day";
    public static String there_are_no_email_clients_installed = "there_are_no_email_clients_installed";
    public static String this_field_is_required = "this_field_is_required";
    public static String time = "time";
    public static String time_sheet = "time_sheet";
    public static String title = "title";
    public static String title_is_empty = "title_is_empty";
    public static String title_is_required = "title_is_required";
    public static String to = "to";
    public static String to_date_must_be_after_from_date = "to_date_must_be_after_from_date";
    public static String to_do = "to_do";
    public static String today = "today";
    public static String todo = "todo";
    public static String total = "total";
    public static String total_expenses = "total_expenses";
    public static String total_number = "total_number";
    public static String training = "training";
    public static String travel = "travel";
    public static String twitter = "twitter";
    public static String type = "type";
    public static String unselect_all = "unselect_all";
    public static String updated_successfully = "updated_successfully";
    public static String user_id = "user_id";
    public static String vacancies = "vacancies";
    public static String vacation = "vacation";
    public static String vacations = "vacations";
    public static String view_opportunity = "view_opportunity";
    public static String view_photo = "view_photo";
    public static String visa = "visa";
    public static String visit = "visit";
    public static String visits = "visits";
    /**
     * vote_result differs from the voting_result field under the voting results heading and from
     * quiz_result.
     */
    public static String vote_result = "vote_result";
    /**
     * The suffix here is spelled "successfully". The voting_ section's value spells it
     * differently, so the two are not equal even after removing the prefix.
     */
    public static String voted_successfully = "voted_successfully";
    public static String votes = "votes";
    public static String voting = "voting";
    /**
     * waiting_for_opponent belongs with the game-related shared values, such as leave_game and
     * multiple_players, but has no prefixed twin.
     */
    public static String waiting_for_opponent = "waiting_for_opponent";
    public static String waiting_hr_approval_requests = "waiting_hr_approval_requests";
    public static String waiting_manager_and_hr_approval_requests = "waiting_manager_and_hr_approval_requests";
    public static String waiting_manager_approval_requests = "waiting_manager_approval_requests";
    public static String welcome = "welcome";
    public static String whoops = "whoops";
    public static String working_days = "working_days";
    public static String working_hours = "working_hours";
    public static String yes = "yes";
    public static String you_are_not_assigned_to_any_category = "you_are_not_assigned_to_any_category";
    /**
     * This value has no prefixed counterpart and is stored only here.
     */
    public static String you_are_not_capable_of_accepting_or_rejecting_old_requests = "you_are_not_capable_of_accepting_or_rejecting_old_requests";
    /**
     * This is the longest shared value. Like the others, it equals its field name exactly.
     */
    public static String you_do_not_have_access_to_this_feature_please_contact_your_administrator = "you_do_not_have_access_to_this_feature_please_contact_your_administrator";
    public static String you_must_add_file = "you_must_add_file";
    public static String you_need_to_allow_permission_to_access_this_file = "you_need_to_allow_permission_to_access_this_file";
    public static String you_need_to_choose_client = "you_need_to_choose_client";
    public static String you_need_to_choose_currency = "you_need_to_choose_currency";
    /**
     * This is the last field of the class and closes the alphabetical shared block. The crm_
     * section holds the same words with a prefix as a separate string.
     */
    public static String you_need_to_enter_an_opportunity_name = "you_need_to_enter_an_opportunity_name";

//-----------------------Shared Label Ends ------------------------------------------

}
