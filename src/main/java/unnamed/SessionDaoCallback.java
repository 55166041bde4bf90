/*
 * Binds a SessionDao_Impl to one of four session queries and presents it as a Function1 over an
 * SQLiteConnection, so the query runs once a connection is supplied. kind picks the query.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.ixrilia.android.core.data.database.dao.SessionDao_Impl;

import kotlin.jvm.functions.Function1;

public final class SessionDaoCallback implements Function1 {
    public final SessionDao_Impl dao;
    public final int kind;

    public SessionDaoCallback(SessionDao_Impl dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object connectionArg) {
        int kind = this.kind;
        SessionDao_Impl dao = this.dao;
        // The cast comes before the switch, so a non-connection argument fails with
        // ClassCastException for every kind, before any query runs.
        SQLiteConnection connection = (SQLiteConnection) connectionArg;
        switch (kind) {
            case 0:
                return SessionDao_Impl.queryActiveSession(dao, connection);
            case 1:
                return SessionDao_Impl.queryObservedCompletedSessions(dao, connection);
            case 2:
                return SessionDao_Impl.queryCompletedSessions(dao, connection);
            default:
                // Reached for kind 3 and for any other value not listed above.
                return SessionDao_Impl.queryAllSessions(dao, connection);
        }
    }
}
