/*
 * Wraps the multData object found under JSON key "1", returned by get1.
 */
package future.feature.scan.network.model.cartresponse;

import com.squareup.moshi.Json;

public class MultipleShipmentData{
	@Json(name = "1")
	private multData data;

	public multData get1(){
		return data;
	}
}
