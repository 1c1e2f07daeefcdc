package future.chat.network.model;

/** What a DirectLine needs: the Direct Line secret, the user and the bot service's base url. */
public class Config {
    private final String secret;
    private final Sender sender;
    private final String chatBaseUrl;

    public Config(String secret, Sender sender, String chatBaseUrl) {
        this.secret = secret;
        this.sender = sender;
        this.chatBaseUrl = chatBaseUrl;
    }

    public final String getSecret() {
        return secret;
    }

    public final Sender getSender() {
        return sender;
    }

    public final String getChatBaseUrl() {
        return chatBaseUrl;
    }

    public final String getBearer() {
        return "Bearer " + secret;
    }
}
