package engine;

/** Holds the mapping of launch targets; one instance for the app. */
public class AppMapperConstant {
    private static AppMapperConstant instance;

    public static AppMapperConstant getInstance() {
        if (instance == null) {
            instance = new AppMapperConstant();
        }
        return instance;
    }
}
