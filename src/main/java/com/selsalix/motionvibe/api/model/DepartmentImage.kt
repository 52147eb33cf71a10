/*
 * Models a department card that comes either from the API, where Gson fills it through the
 * SerializedName keys, or from app code through the secondary constructor. The secondary
 * constructor supplies a drawable resource and a link in place of a remote image. The companion's
 * getAll fetches the remote list through AppService.
 */
package com.selsalix.motionvibe.api.model

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import com.selsalix.motionvibe.api.AppService
import io.reactivex.Observable

class DepartmentImage(@SerializedName("DepartmentID")
                      val departmentID: Int?,
                      @SerializedName("DepartmentName")
                      val departmentName: String?,
                      @SerializedName("DepartmentDescription")
                      val departmentDescription: String?,
                      @SerializedName("DirectorName")
                      val directorName: String?,
                      @SerializedName("DirectorEmail")
                      val directorEmail: String?,
                      @SerializedName("ImageURL")
                      val imageURL: String?,

                      // This DrawableRes is not from API response
                      val imageDrawable: Int?,
                      @SerializedName("DepartmentLink")
                      val departmentLink: String?,
                      @SerializedName("NetworkCategoryID")
                      val networkCategoryID: Int?,
                      @SerializedName("NetworkScheduleID")
                      val networkScheduleID: Int?,
                      @SerializedName("UpdatedBy")
                      val UpdatedBy: Int,
                      @SerializedName("UpdatedDate")
                      val UpdatedDate: String?,
                      @SerializedName("CreatedBy")
                      val CreatedBy: Int,
                      @SerializedName("CreatedDate")
                      val CreatedDate: String?,
                      @SerializedName("Deleted")
                      val Deleted: Int) {

    /**
     * Arguments map by position: departmentId goes to departmentID, link to departmentLink and
     * networkID to networkCategoryID. networkScheduleID, imageURL, the description, the director
     * fields and the dates stay null, UpdatedBy and CreatedBy become 1, and Deleted becomes 0. For
     * example, passing only a name, a drawable and a link yields a null departmentID.
     */
    constructor(departmentName: String,
                @DrawableRes imageDrawable: Int,
                link: String,
                departmentId: Int? = null,
                networkID: Int? = null):
            this(departmentId, departmentName, null,null ,
                null,null,imageDrawable,link,
                networkID,null,1,
                null,1,null,0){
    }

    companion object {
        /**
         * Returns the Observable from getDepartmentImages unchanged, with no mapping, caching or
         * scheduler chosen here, so callers decide where it runs.
         */
        fun getAll(appService: AppService): Observable<List<DepartmentImage>> {
            return appService.getDepartmentImages()
        }
    }
}
