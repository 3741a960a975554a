package dalvoNor;

import dalvoNor.listener.CleanerHelperListner;

/** SKELETON: to be completed. */
public class FetchDataTask {
    public FetchDataTask(CleanerHelperListner listener) {
    }

    public void executeTask(int id) {
    }
}
