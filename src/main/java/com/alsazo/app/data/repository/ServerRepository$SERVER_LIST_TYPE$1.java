/*
 * A second Gson TypeToken for the same List<? extends Server> type, kept as a separate class.
 */
package com.alsazo.app.data.repository;

import com.google.gson.reflect.TypeToken;
import com.alsazo.app.data.model.Server;

import java.util.List;

public final class ServerRepository$SERVER_LIST_TYPE$1 extends TypeToken<List<? extends Server>> {
}
