// Stand-in for the Vhall SDK's local user store (com.vhall.business.data.source.local; not served).
package com.pelvador.business.data.source.local;

public class UserInfoLocalDataSource {
    private static final UserInfoLocalDataSource INSTANCE = new UserInfoLocalDataSource();

    public static UserInfoLocalDataSource getInstance() {
        return INSTANCE;
    }
}
