// Stand-in for Xiaomi MiMC's MIMCTokenFetcher: MIMCUser.login() asks it for the token answer.
package com.xiaomi.mimc;

public interface MIMCTokenFetcher {
    String fetchToken();
}
