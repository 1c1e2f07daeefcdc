package future.commons;

public class ApiConfig {

    private static ApiConfig instance;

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
    return "https://api.store.example/";
  }

}
