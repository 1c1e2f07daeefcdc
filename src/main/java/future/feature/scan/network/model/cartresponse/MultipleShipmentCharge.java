/*
 * Wraps the multiShipmentDetails object found under JSON key "1", returned by get1.
 */
package future.feature.scan.network.model.cartresponse;

import com.squareup.moshi.Json;

public class MultipleShipmentCharge{
	@Json(name = "1")
	private multiShipmentDetails response;

	public multiShipmentDetails get1(){
		return response;
	}
}
