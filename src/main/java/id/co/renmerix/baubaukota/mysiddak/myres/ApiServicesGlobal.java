package id.co.renmerix.baubaukota.mysiddak.myres;

import id.co.renmerix.baubaukota.mysiddak.model.global.GlobalListMapsPolyResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.global.GlobalListResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.global.GlobalListSubmitResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.global.GlobalMapsMarkerResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.global.GlobalPickResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.global.GlobalPickSubmitResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.global.GlobalPincekResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.global.GlobalWebviewSubmitResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.global.GlobalWebviewUpimgResponseJson;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiServicesGlobal
{
    /**
     * Both maps are added as extra form fields next to the named ones; a key present in both maps,
     * or equal to id, page, search or padd, is sent more than once. Retrofit throws on a null map
     * or a null value inside either map, so an empty map is the way to add nothing.
     */
    @FormUrlEncoded
    @POST("{urlgloballist}")
    Call<GlobalListResponseJson> get_globallist(
            @Path(value="urlgloballist", encoded = true) String urlgloballist,
            @Field("id") String id,
            @Field("page") String page,
            @Field("search") String search,
            @Field("padd") String padd,
            @FieldMap Map<String, String> filter,
            @FieldMap Map<String, String> headers
    );

    @FormUrlEncoded
    @POST("{urlgloballistmapspoly}")
    Call<GlobalListMapsPolyResponseJson> do_globallistmapspoly(
            @Path(value="urlgloballistmapspoly", encoded = true) String urlgloballistmapspoly,
            @Field("id") String id
    );

    /**
     * padd and jobid go as form fields; a null value is left out of the body.
     */
    @FormUrlEncoded
    @POST("{urlgloballistmapmarker}")
    Call<GlobalMapsMarkerResponseJson> do_globallistmapmarker(
            @Path(value="urlgloballistmapmarker", encoded = true) String urlgloballistmapmarker,
            @Field("padd") String padd,
            @Field("jobid") String jobid
    );

    /**
     * data is a single form field, so structured content must already be serialized to one string,
     * for example JSON text, whose quotes and braces form encoding then escapes.
     */
    @FormUrlEncoded
    @POST("{urlgloballistsubmit}")
    Call<GlobalListSubmitResponseJson> do_globallistsubmit(
            @Path(value="urlgloballistsubmit", encoded = true) String urlgloballistsubmit,
            @Field("data") String data
    );

    /**
     * Sends data and img as two form fields; img must already be text.
     */
    @FormUrlEncoded
    @POST("{urlglobalwebviewupimg}")
    Call<GlobalWebviewUpimgResponseJson> do_globalwebviewupimg(
            @Path(value="urlglobalwebviewupimg", encoded = true) String urlglobalwebviewupimg,
            @Field("data") String data,
            @Field("img") String img
    );

    /**
     * Raw body rather than form fields, so bodyJson is handed to the configured converter as is.
     */
    @POST("{urlglobalwebviewsubmit}")
    Call<GlobalWebviewSubmitResponseJson> do_globalwebviewsubmit(
            @Path(value="urlglobalwebviewsubmit", encoded = true) String urlglobalwebviewsubmit,
            @Body String bodyJson
    );

    @FormUrlEncoded
    @POST("{urlglobalpicklist}")
    Call<GlobalPickResponseJson> get_globalpicklist(
            @Path(value="urlglobalpicklist", encoded = true) String urlglobalpicklist,
            @Field("id") String id,
            @Field("alpick") String alpick,
            @Field("page") String page,
            @Field("search") String search
    );

    /**
     * Like do_globalwebviewsubmit, posts bodyJson as the raw request body.
     */
    @POST("{urlglobalpicksubmit}")
    Call<GlobalPickSubmitResponseJson> do_globalpicksubmit(
            @Path(value="urlglobalpicksubmit", encoded = true) String urlglobalpicksubmit,
            @Body String bodyJson
    );

    /**
     * Sends pinkey as the only form field.
     */
    @FormUrlEncoded
    @POST("{urlglobalpincheck}")
    Call<GlobalPincekResponseJson> get_globalpincheck(
            @Path(value="urlglobalpincheck", encoded = true) String urlglobalpincheck,
            @Field("pinkey") String pinkey
    );
}
