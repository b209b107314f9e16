// Stand-in for the Pgyer update SDK (com.pgyersdk.update): an update check that never finds an update.
package com.pgyersdk.update;

/**
 * There is no update server behind this stand-in: {@link Builder#register()} reports
 * "no update available" to the listener at once, on the calling thread. The other
 * settings are only recorded, as no update is ever downloaded.
 */
public class PgyUpdateManager {

    private PgyUpdateManager() {
    }

    public static class Builder {

        private boolean forced;
        private boolean userCanRetry;
        private boolean deleteHistroyApk;
        private UpdateManagerListener listener;

        public Builder setForced(boolean forced) {
            this.forced = forced;
            return this;
        }

        public Builder setUserCanRetry(boolean userCanRetry) {
            this.userCanRetry = userCanRetry;
            return this;
        }

        public Builder setDeleteHistroyApk(boolean deleteHistroyApk) {
            this.deleteHistroyApk = deleteHistroyApk;
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            this.listener = listener;
            return this;
        }

        /** Runs the update check; the listener hears onNoUpdateAvailable(). */
        public void register() {
            if (listener != null) {
                listener.onNoUpdateAvailable();
            }
        }
    }
}
