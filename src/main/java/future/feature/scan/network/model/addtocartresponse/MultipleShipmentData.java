/*
 * Maps the JSON key "2" of the shipment data object onto one jsonMember field, because "2" cannot
 * be a Java field name.
 */
package future.feature.scan.network.model.addtocartresponse;

import com.squareup.moshi.Json;

public class MultipleShipmentData{

	@Json(name = "2")
	private jsonMember jsonMem;

	public jsonMember getJsonMember(){
		return jsonMem;
	}

	@Override
 	public String toString(){
		return 
			"MultipleShipmentData{" + 
			"2 = '" + jsonMem + '\'' + 
			"}";
		}
}
