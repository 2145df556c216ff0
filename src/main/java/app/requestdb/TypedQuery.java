/*
 * One class covers four statement kinds, chosen at construction. m returns a text per kind, and s
 * writes the fields of a typed object to the statement at positions starting from 1. Kind 0 takes
 * a LongPair, kind 1 a TextPair, kind 2 a RecordEntry and any other kind a LongEntry. The
 * constructor passes the database and 0 on to the base class.
 */
package app.requestdb;

import app.entries.LongEntry;
import app.pairs.TextPair;
import app.records.RecordEntry;
import app.support.Texts;

import u1.b0_2;
import u1.j_2;

import y1.h_2;

public final class TypedQuery extends j_2 {
    /**
     * Picks both the text from m and the field layout in s, so the two must stay in step; any
     * value above 2 uses the last branch of each.
     */
    public final int kind;
    public final Object payload;

    public TypedQuery(Object obj, b0_2 database, int queryKind) {
        super(database, 0);
        this.kind = queryKind;
        this.payload = obj;
    }

    @Override // u1.j_2
    public final String m() {
        switch (this.kind) {
            case 0:
                return Texts.get("");
            case 1:
                return Texts.get("");
            case 2:
                return Texts.get("");
            default:
                return Texts.get("");
        }
    }

    @Override // u1.j_2
    public final void s(h_2 statement, Object obj) {
        switch (this.kind) {
            case 0:
                statement.g(1, ((LongPair) obj).first);
                break;
            case 1:
                TextPair pair = (TextPair) obj;
                // The first text is written at both positions 1 and 3, with second at 2; for
                // example first "a" and second "b" give a, b, a.
                statement.f(1, pair.first);
                statement.f(2, pair.second);
                statement.f(3, pair.first);
                break;
            case 2:
                RecordEntry record = (RecordEntry) obj;
                String title = record.title;
                // Each nullable field goes through n with its position when null, so the positions
                // stay fixed whichever fields are missing.
                if (title == null) {
                    statement.n(1);
                } else {
                    statement.f(1, title);
                }
                // summary is written twice, at positions 2 and 7, and it is not checked for null.
                statement.f(2, record.summary);
                Long timestamp = record.timestamp;
                if (timestamp == null) {
                    statement.n(3);
                } else {
                    statement.g(3, timestamp.longValue());
                }
                Integer status = record.status;
                if (status == null) {
                    statement.n(4);
                } else {
                    statement.g(4, status.intValue());
                }
                Boolean pin = record.pin;
                Integer archivedValue = null;
                // Booleans become 1 or 0 and null stays null; for example pin true gives 1 at
                // position 5, while isArchived null takes the n(6) path.
                Integer pinValue = pin == null ? null : Integer.valueOf(pin.booleanValue() ? 1 : 0);
                if (pinValue == null) {
                    statement.n(5);
                } else {
                    statement.g(5, pinValue.intValue());
                }
                Boolean archived = record.isArchived;
                if (archived != null) {
                    archivedValue = Integer.valueOf(archived.booleanValue() ? 1 : 0);
                }
                if (archivedValue == null) {
                    statement.n(6);
                } else {
                    statement.g(6, archivedValue.intValue());
                }
                statement.f(7, record.summary);
                break;
            default:
                // The default branch reads LongEntry.value, so a kind outside 0 to 2 needs a
                // LongEntry payload.
                statement.g(1, ((LongEntry) obj).value);
                break;
        }
    }
}
