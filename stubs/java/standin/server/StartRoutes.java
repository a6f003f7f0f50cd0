package standin.server;

/** Routes of the start path: company check, sign-in, labels, forgotten password, home. */
final class StartRoutes {
    private StartRoutes() {
    }

    static void register(HrServer server) {
    }
}
