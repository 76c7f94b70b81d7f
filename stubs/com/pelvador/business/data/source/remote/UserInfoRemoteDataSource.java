// Stand-in for the Vhall SDK's user server source (com.vhall.business.data.source.remote; not served).
package com.pelvador.business.data.source.remote;

public class UserInfoRemoteDataSource {
    private static final UserInfoRemoteDataSource INSTANCE = new UserInfoRemoteDataSource();

    public static UserInfoRemoteDataSource getInstance() {
        return INSTANCE;
    }
}
