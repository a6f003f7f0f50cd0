/*
 * Gives a top-level JSON array of category items its own list type.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.categories

import java.util.ArrayList

class CategoriesResponse : ArrayList<CategoriesResponseItem>()
