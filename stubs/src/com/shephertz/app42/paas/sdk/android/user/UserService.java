// Stand-in for App42's SDK (not served here): the app builds a user service but calls none of it.
package com.shephertz.app42.paas.sdk.android.user;

public class UserService {
}
