/*
 * Retrofit interface that POSTs form-encoded datas and token fields to a path chosen by the
 * caller; encoded = true inserts the path unescaped, so slashes in it stay path separators.
 */
package com.torvobex.messagetroll.network

import com.helper.data.network.model.ObjData
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface RemoteServices {
    @FormUrlEncoded
    @POST("/{path}")
    fun getData(
        @Path(value = "path", encoded = true) path: String?,
        @Field("datas") data: String?,
        @Field("token") token: String?
    ): Call<ObjData>

}
