/*
 * Declares the Retrofit endpoints of the app's main API. Each one is a POST whose whole relative
 * path is passed in at call time and resolved against the Retrofit instance's base URL. Every path
 * is marked encoded=true, so slashes and query characters in it are inserted as given rather than
 * percent-encoded. Methods marked @FormUrlEncoded send their @Field arguments as an
 * application/x-www-form-urlencoded body; the others send only the path or a raw @Body. A returned
 * Call does nothing until executed or enqueued, and parses the reply into the named response
 * model.
 */
package id.co.renmerix.baubaukota.mysiddak.myres;

import id.co.renmerix.baubaukota.mysiddak.model.AppSplashResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppAbsensiDetailResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppAbsensiKeluarResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppAbsensiListResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppAbsensiMasukResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppEditProfileResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppHomeResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppLocationAbsenResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppLoginResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppLogoutResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppNotifikasiResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppPengumumanResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppResetPassResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppUploadFotoResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetLoginListResponseJson;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiServices {

    /**
     * Takes only the path; no form fields are sent.
     */
    @POST("{urlappsplash}")
    Call<AppSplashResponseJson> get_appsplash (
            @Path(value="urlappsplash", encoded=true) String urlappsplash
    );

    /**
     * Sends the credentials, the messaging token and the forcelogin flag as form fields; Retrofit
     * omits any field whose value is null, so a null fcmid leaves that key out entirely.
     */
    @FormUrlEncoded
    @POST("{urlapplogin}")
    Call<GetAppLoginResponseJson> do_applogin (
            @Path(value="urlapplogin", encoded=true) String urlapplogin,
            @Field("user_login") String user_login,
            @Field("user_pass") String user_pass,
            @Field("fcmid") String fcmid,
            @Field("forcelogin") String forcelogin
    );

    /**
     * Double values are written with their string form, so 5.47 is sent as "5.47" and a whole
     * value such as 5.0 as "5.0"; a null coordinate is omitted.
     */
    @FormUrlEncoded
    @POST("{urlgetloc}")
    Call<GetAppLocationAbsenResponseJson> do_getloc (
            @Path(value="urlgetloc", encoded = true) String urlgetloc,
            @Field("lat") Double lat,
            @Field("lng") Double lng
    );

    @POST("{urlapphome}")
    Call<GetAppHomeResponseJson> get_apphome (
            @Path(value="urlapphome", encoded = true) String urlapphome
    );

    /**
     * page is a String, so the caller formats the number itself, for example "1" for the first
     * page.
     */
    @FormUrlEncoded
    @POST("{urlpengumuman}")
    Call<GetAppPengumumanResponseJson> get_pengumuman (
            @Path(value="urlpengumuman", encoded = true) String urlpengumuman,
            @Field("page") String page
    );

    @POST("{urlapplogout}")
    Call<GetAppLogoutResponseJson> do_applogout (
            @Path(value="urlapplogout", encoded = true) String urlapplogout
    );

    /**
     * Sends the address, both coordinates and foto_masuk in one form body; foto_masuk is a String,
     * so any image must already be encoded as text by the caller.
     */
    @FormUrlEncoded
    @POST("{urlabsenmasuk}")
    Call<GetAppAbsensiMasukResponseJson> do_absenmasuk (
            @Path(value="urlabsenmasuk", encoded = true) String urlabsenmasuk,
            @Field("alamat") String alamat,
            @Field("latitude") Double latitude,
            @Field("longitude") Double longitude,
            @Field("foto_masuk") String foto_masuk
    );

    /**
     * Same shape as do_absenmasuk, except the picture goes under the foto_keluar key.
     */
    @FormUrlEncoded
    @POST("{urlabsenkeluar}")
    Call<GetAppAbsensiKeluarResponseJson> do_absenkeluar (
            @Path(value="urlabsenkeluar", encoded = true) String urlabsenkeluar,
            @Field("alamat") String alamat,
            @Field("latitude") Double latitude,
            @Field("longitude") Double longitude,
            @Field("foto_keluar") String foto_keluar
    );

    /**
     * tgl is sent as given, so its date format is whatever the caller builds.
     */
    @FormUrlEncoded
    @POST("{urlabsendetail}")
    Call<GetAppAbsensiDetailResponseJson> get_absendetail (
            @Path(value="urlabsendetail", encoded = true) String urlabsendetail,
            @Field("tgl") String tgl
    );

    /**
     * Sends one id field.
     */
    @FormUrlEncoded
    @POST("{urlabsensilist}")
    Call<GetAppAbsensiListResponseJson> get_absensilist (
            @Path(value="urlabsensilist", encoded = true) String urlabsensilist,
            @Field("id") String id
    );

    /**
     * Sends userloginhis_id as the only form field.
     */
    @FormUrlEncoded
    @POST("{urlloginlist}")
    Call<GetLoginListResponseJson> get_loginlist (
            @Path(value="urlloginlist", encoded = true) String urlloginlist,
            @Field("userloginhis_id") String userloginhis_id
    );

    /**
     * Paged like get_pengumuman, with page sent as a string.
     */
    @FormUrlEncoded
    @POST("{urlinboxnotif}")
    Call<GetAppNotifikasiResponseJson> get_notif (
            @Path(value="urlinboxnotif", encoded = true) String urlinboxnotif,
            @Field("page") String page
    );

    /**
     * user_photo is a String field, so the photo must already be text-encoded.
     */
    @FormUrlEncoded
    @POST("{urluplfoto}")
    Call<GetAppUploadFotoResponseJson> do_uplfoto (
            @Path(value="urluplfoto", encoded = true) String urluplfoto,
            @Field("user_photo") String user_photo
    );

    /**
     * Sends oldpass, password1 and password2 unchanged; this interface does no comparison between
     * them.
     */
    @FormUrlEncoded
    @POST("{urlresetpass}")
    Call<GetAppResetPassResponseJson> do_resetpass (
            @Path(value="urlresetpass", encoded = true) String urlresetpass,
            @Field("oldpass") String oldpass,
            @Field("password1") String password1,
            @Field("password2") String password2
    );

    /**
     * Sends body as the raw request body rather than form fields, so its encoding depends on the
     * converter registered with Retrofit; a String body needs a converter that accepts String.
     */
    @POST("{urleditprof}")
    Call<GetAppEditProfileResponseJson> do_editprof (
            @Path(value="urleditprof", encoded = true) String urleditprof,
            @Body String body
    );

}
