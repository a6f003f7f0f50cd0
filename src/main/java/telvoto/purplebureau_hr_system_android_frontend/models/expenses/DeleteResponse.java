package telvoto.purplebureau_hr_system_android_frontend.models.expenses;

/**
 * Answer to an expense delete (DELETE expenses/transactions/{id}.json). Only a successful status
 * with a body is checked; no field is read.
 */
public class DeleteResponse {
}
