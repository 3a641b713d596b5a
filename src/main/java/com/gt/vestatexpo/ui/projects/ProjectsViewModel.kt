/*
 * Forwards each call straight to UserRepo and returns its result unchanged, so screens subscribe
 * to whatever the repository returns.
 */
package com.gt.vestatexpo.ui.projects

import androidx.lifecycle.ViewModel
import com.gt.vestatexpo.data.model.OrderBy
import com.gt.vestatexpo.data.model.OrderDirection
import com.gt.vestatexpo.data.repo.UserRepo
import javax.inject.Inject

class ProjectsViewModel @Inject constructor(
    private val userRepo: UserRepo
) : ViewModel() {
    fun getCompanies() = userRepo.getCompanies()
    fun getCompanyUrl(tag: String) = userRepo.getCompanyUrl(tag)
    /**
     * start may be omitted and is then passed on as null.
     */
    fun getProjects(start: Int? = null, companyName: String) =
        userRepo.getProjects(start, companyName)

    fun getLocations() = userRepo.getLocations()
    /**
     * Only start, companyName, orderBy and orderDir are required; the six filters default to null
     * and reach getProjectList in the same order.
     */
    fun getPdf(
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
    ) = userRepo.getProjectList(
        start, companyName, projectName, location,
        orderBy, orderDir, priceFrom, priceTo, areaFrom, areaTo
    )
}
