package future.notification.network;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** App-server calls that tie a device's push token to a customer. */
public interface NotificationApi {

    @POST("api/v1/notification/device/register")
    Observable<ResponseBody> registerDeviceToken(@Body Map<String, String> body);

    @POST("api/v1/notification/device/unregister")
    Observable<ResponseBody> unregisterDeviceToken(@Body Map<String, String> body);
}
