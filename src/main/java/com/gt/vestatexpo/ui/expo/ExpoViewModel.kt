/*
 * Forwards each call straight to the injected UserRepo and returns whatever the repo returns,
 * unchanged. ExpoFragment uses only the company list, company URL and language calls.
 */
package com.gt.vestatexpo.ui.expo

import androidx.lifecycle.ViewModel
import com.gt.vestatexpo.data.model.OrderBy
import com.gt.vestatexpo.data.model.OrderDirection
import com.gt.vestatexpo.data.repo.UserRepo
import javax.inject.Inject

class ExpoViewModel @Inject constructor(
    private val userRepo: UserRepo
) : ViewModel() {
    fun getCompanies() = userRepo.getCompanies()
    fun getCompanyUrl(name: String) = userRepo.getCompanyUrl(name)
    fun getCurrentLang() = userRepo.getCurrentLang()
    /**
     * start defaults to null, so callers can omit it and let the repo choose the first page.
     */
    fun getProjects(start: Int? = null, companyName: String) =
        userRepo.getProjects(start, companyName)

    fun getLocations() = userRepo.getLocations()
    /**
     * Only start, companyName and the two order settings are required; each other filter defaults
     * to null. All are passed positionally, so their order must match the repo's signature.
     */
    fun getInventory(
        start: Int,
        companyName: String,
        projectName: String? = null,
        location: String? = null,
        orderBy: OrderBy,
        orderDir: OrderDirection,
        priceFrom: String? = null,
        priceTo: String? = null,
        areaFrom: String? = null,
        areaTo: String? = null
    ) = userRepo.getInventory(
        start, companyName, projectName, location,
        orderBy, orderDir, priceFrom, priceTo, areaFrom, areaTo
    )

    fun getInventoryDetails(id: String?) = userRepo.getInventoryDetails(id)
}
