/*
 * Wraps the value found under the JSON key "2" of a shipment charge object and exposes it as a
 * jsonMember.
 */
package future.feature.scan.network.model.addtocartresponse;

import com.squareup.moshi.Json;

public class MultipleShipmentCharge{

	@Json(name = "2")
	private jsonMember member;

	public jsonMember getJsonMember(){
		return member;
	}

	@Override
 	public String toString(){
		return 
			"MultipleShipmentCharge{" + 
			"2 = '" + member + '\'' + 
			"}";
		}
}
