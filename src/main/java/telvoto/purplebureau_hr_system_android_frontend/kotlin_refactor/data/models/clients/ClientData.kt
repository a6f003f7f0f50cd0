package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.clients

import com.google.gson.annotations.SerializedName

/**
 * One client of the full client list (GET contractor/clients/index_two.json), with the records it
 * points to. Nothing reads the list yet; the fields follow the related models beside it.
 */
data class ClientData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("country")
    val country: Country?,
    @SerializedName("employee")
    val employee: Employee?,
    @SerializedName("parent_company")
    val parentCompany: ParentCompany?,
    @SerializedName("company_decision_maker")
    val companyDecisionMaker: CompanyDecisionMaker?,
    @SerializedName("company_decision_contact")
    val companyDecisionContact: CompanyDecisionContact?
)
