/*
 * Pairs a session entity with its DAO as a function of a SQLiteConnection, so the database call
 * runs only once a connection is supplied. Kind 0 calls insertSession, 1 calls updateSession, and
 * any other value calls deleteSession, and invoke returns that static method's result.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.ixrilia.android.core.data.database.dao.SessionDao_Impl;
import com.ixrilia.android.core.data.database.entity.BirdingSessionEntity;

import kotlin.jvm.functions.Function1;

public final class SessionDaoAction implements Function1 {
    public final int kind;
    public final SessionDao_Impl dao;
    public final BirdingSessionEntity entity;

    public SessionDaoAction(SessionDao_Impl dao, BirdingSessionEntity entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int kind = this.kind;
        BirdingSessionEntity entity = this.entity;
        SessionDao_Impl dao = this.dao;
        SQLiteConnection connection = (SQLiteConnection) p1;
        switch (kind) {
            case 0:
                return SessionDao_Impl.insertSession(dao, entity, connection);
            case 1:
                return SessionDao_Impl.updateSession(dao, entity, connection);
            // Every kind other than 0 or 1 reaches deleteSession, so an unexpected kind value does
            // not fail fast.
            default:
                return SessionDao_Impl.deleteSession(dao, entity, connection);
        }
    }
}
