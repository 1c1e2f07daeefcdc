package future.feature.payments.network;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

/**
 * Asks the backend for the PayU hashes of the named commands; var1 is "merchant key:customer id".
 */
@Validated(factory = RaveValidatorFactory.class)
public class RequestBodyPayuHashes {

    private String storeType = "easyday";
    private String var1;
    private List<String> commands;

    public String getStoreType() {
        return storeType;
    }

    public String getVar1() {
        return var1;
    }

    public void setVar1(String var1) {
        this.var1 = var1;
    }

    public List<String> getCommands() {
        return commands;
    }

    public void setCommands(List<String> commands) {
        this.commands = commands;
    }
}
