/*
 * Declares the Retrofit endpoints of the backend API: sign-up, login and logout, free sessions and
 * rewards, server lists, tunnel config downloads, scramble keys, billing, credentials, presence
 * reporting and private device enrollment. Each method takes a Continuation and returns Object,
 * the Kotlin suspend-function form that Retrofit accepts, and resolves to a retrofit2 Response.
 * Non-2xx replies therefore arrive as a Response whose error body ApiErrorParser can read, not as
 * an exception. Paths have no leading slash and are resolved against the Retrofit base URL.
 */
package com.alsazo.app.data.api;

import com.alsazo.app.data.model.AccountResponse;
import com.alsazo.app.data.model.AnonymousAccountRequest;
import com.alsazo.app.data.model.AuthResponse;
import com.alsazo.app.data.model.EnhancedPresenceRequest;
import com.alsazo.app.data.model.EnhancedPresenceStopRequest;
import com.alsazo.app.data.model.ForSureCredential;
import com.alsazo.app.data.model.ForSureEnhancedCredential;
import com.alsazo.app.data.model.FreeSessionResponse;
import com.alsazo.app.data.model.GooglePlayBillingConfigResponse;
import com.alsazo.app.data.model.GooglePlayVerifyRequest;
import com.alsazo.app.data.model.GooglePlayVerifyResponse;
import com.alsazo.app.data.model.LoginRequest;
import com.alsazo.app.data.model.PreferencesRequest;
import com.alsazo.app.data.model.PresenceResponse;
import com.alsazo.app.data.model.PrivateDeviceChallengeResponse;
import com.alsazo.app.data.model.PrivateDeviceEnrollmentRequest;
import com.alsazo.app.data.model.PrivateDeviceRequest;
import com.alsazo.app.data.model.PrivateDeviceResponse;
import com.alsazo.app.data.model.ResendVerificationRequest;
import com.alsazo.app.data.model.ResendVerificationResponse;
import com.alsazo.app.data.model.ScrambleKeyRequest;
import com.alsazo.app.data.model.ScrambleKeyResponse;
import com.alsazo.app.data.model.ServerListResponse;
import com.alsazo.app.data.model.SignupRequest;
import com.alsazo.app.data.model.WireGuardConfigRequest;
import com.alsazo.app.data.model.WireGuardServerListResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * AuthInterceptor sends signup, login and resend-verification without a bearer token, matching
     * their paths by suffix, so renaming these paths means updating that check.
     */
    @POST("api/signup")
    Object signup(@Body SignupRequest request, Continuation<? super Response<AuthResponse>> continuation);

    @POST("api/login")
    Object login(@Body LoginRequest request, Continuation<? super Response<AuthResponse>> continuation);

    @POST("api/resend-verification")
    Object resendVerification(@Body ResendVerificationRequest request, Continuation<? super Response<ResendVerificationResponse>> continuation);

    @GET("api/account")
    Object getAccount(Continuation<? super Response<AccountResponse>> continuation);

    /**
     * Response<ResponseBody> leaves the body unparsed, and callers that read it must close it.
     */
    @POST("api/logout")
    Object logout(Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The GET reads the current free session and the POST below starts one; both share a path and
     * return FreeSessionResponse.
     */
    @GET("api/free/session")
    Object getFreeSession(Continuation<? super Response<FreeSessionResponse>> continuation);

    @POST("api/free/session")
    Object startFreeSession(Continuation<? super Response<FreeSessionResponse>> continuation);

    /**
     * Takes a free-form string map instead of a request model, so its keys are not checked here.
     */
    @POST("api/free/reward")
    Object claimFreeReward(@Body Map<String, String> body, Continuation<? super Response<FreeSessionResponse>> continuation);

    @GET("api/servers")
    Object getServers(Continuation<? super Response<ServerListResponse>> continuation);

    @GET("api/wireguard/servers")
    Object getWireGuardServers(Continuation<? super Response<WireGuardServerListResponse>> continuation);

    /**
     * Returns the raw config file as a ResponseBody instead of a parsed model.
     */
    @POST("api/wireguard/config")
    Object downloadWireGuardConfig(@Body WireGuardConfigRequest request, Continuation<? super Response<ResponseBody>> continuation);

    @POST("api/scramble-key")
    Object getScrambleKey(@Body ScrambleKeyRequest request, Continuation<? super Response<ScrambleKeyResponse>> continuation);

    /**
     * Unlike the other config download, protocol and server travel as query parameters on a GET;
     * Retrofit omits a query parameter whose value is null.
     */
    @GET("api/download-config")
    Object downloadOvpnConfig(@Query("protocol") String protocol, @Query("server") String server, Continuation<? super Response<ResponseBody>> continuation);

    @POST("api/anonymous-account/create")
    Object createAnonymousAccount(@Body AnonymousAccountRequest request, Continuation<? super Response<AuthResponse>> continuation);

    @POST("api/preferences")
    Object savePreferences(@Body PreferencesRequest request, Continuation<? super Response<AuthResponse>> continuation);

    /**
     * weekly is sent as a query string rather than a boolean.
     */
    @GET("api/google-play/billing-config")
    Object getGooglePlayBillingConfig(@Query("weekly") String weekly, Continuation<? super Response<GooglePlayBillingConfigResponse>> continuation);

    @POST("api/google-play/verify")
    Object verifyGooglePlayPurchase(@Body GooglePlayVerifyRequest request, Continuation<? super Response<GooglePlayVerifyResponse>> continuation);

    /**
     * This call and the enhanced credential call reuse the tunnel config request body but return
     * parsed credential models.
     */
    @POST("api/forsure/credential")
    Object forSureCredential(@Body WireGuardConfigRequest request, Continuation<? super Response<ForSureCredential>> continuation);

    @POST("api/forsure/enhanced-credential")
    Object forSureEnhancedCredential(@Body WireGuardConfigRequest request, Continuation<? super Response<ForSureEnhancedCredential>> continuation);

    /**
     * The stop call uses its own request type, and both calls return PresenceResponse.
     */
    @POST("api/vpn-presence/enhanced")
    Object reportEnhancedPresence(@Body EnhancedPresenceRequest request, Continuation<? super Response<PresenceResponse>> continuation);

    @POST("api/vpn-presence/enhanced/stop")
    Object stopEnhancedPresence(@Body EnhancedPresenceStopRequest request, Continuation<? super Response<PresenceResponse>> continuation);

    /**
     * Enrollment and challenge share the devices path prefix but use different request and
     * response types.
     */
    @POST("api/private/devices")
    Object enrollPrivateDevice(@Body PrivateDeviceEnrollmentRequest request, Continuation<? super Response<PrivateDeviceResponse>> continuation);

    @POST("api/private/devices/challenge")
    Object privateDeviceChallenge(@Body PrivateDeviceRequest request, Continuation<? super Response<PrivateDeviceChallengeResponse>> continuation);
}
