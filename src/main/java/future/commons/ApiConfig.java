package future.commons;

public class ApiConfig {

    private static ApiConfig instance;

    private String baseUrl = "https://api.store.example/";

    private String forceUpgradeUrl;

    private String chatUrl = "https://shop-api.example/";

    public static ApiConfig getInstance(){
        // Locking on the class ensures concurrent first calls create only one instance.
        synchronized (ApiConfig.class){
            if(instance == null){
                instance = new ApiConfig();
            }
        }
        return instance;
    }

    public void setDebugEnabled(boolean debugEnabled){
    }

  public String getBaseUrl() {
    return baseUrl;
  }

  /** Set at start from the api_base_url setting, so a run can point the app at another host. */
  public void setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  public String getForceUpgradeUrl() {
    return forceUpgradeUrl;
  }

  /** Set at start from the force_upgrade_url setting, so a run can point the version check at another host. */
  public void setForceUpgradeUrl(String forceUpgradeUrl) {
    this.forceUpgradeUrl = forceUpgradeUrl;
  }

  /** The chat bot service's base url, a setting like the base url. */
  public String getChatUrl() {
    return chatUrl;
  }

  public void setChatUrl(String chatUrl) {
    this.chatUrl = chatUrl;
  }

}
