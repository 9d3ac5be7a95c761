/*
 * Message class carrying three int fields, seq, wins and starts, with field numbers 1 to 3. Static
 * setters write directly into a given instance. newBuilder obtains a builder through the shared
 * default instance. The dispatch method j returns instances, a builder, the field layout and a
 * lazily created parser.
 */
package ads.events;

import util.HashUtils;

public final class MatchStats extends com.google.protobuf.GeneratedMessageLite {
    public static final int SEQ_FIELD_NUMBER = 1;
    public static final int WINS_FIELD_NUMBER = 2;
    public static final int STARTS_FIELD_NUMBER = 3;
    private static final MatchStats DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;
    private int seq_;
    private int wins_;
    private int starts_;

    static {
        DEFAULT_INSTANCE = new MatchStats();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(MatchStats.class, DEFAULT_INSTANCE);
    }

    /**
     * Each static setter writes the field of the instance passed in without checks. A null
     * instance throws NullPointerException, and passing DEFAULT_INSTANCE changes the object that
     * dispatch cases 2, 4 and 5 hand to every caller.
     */
    public static void setWins(final MatchStats matchStats, final int wins_) {
        matchStats.wins_ = wins_;
    }

    public static void setStarts(final MatchStats matchStats, final int starts_) {
        matchStats.starts_ = starts_;
    }

    public static MatchStatsBuilder newBuilder() {
        // The result of i on the default instance is cast, so anything other than a
        // MatchStatsBuilder fails here with ClassCastException.
        return (MatchStatsBuilder) MatchStats.DEFAULT_INSTANCE.i();
    }

    public static void setSeq(final MatchStats matchStats, final int seq_) {
        matchStats.seq_ = seq_;
    }

    // Protobuf-lite runtime dispatch, selected by method index.
    @Override
    public final Object j(final int n) {
        switch (HashUtils.ordinal(n)) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Field names follow field numbers 1 to 3. With no explicit constructor, all three
                // fields start at 0.
                final Object[] array = {"seq_", "wins_", "starts_",};
                final MatchStats default_INSTANCE = MatchStats.DEFAULT_INSTANCE;
                return new com.google.protobuf.g1_2(default_INSTANCE, "", array);
            }
            case 3: {
                return new MatchStats();
            }
            case 4: {
                return new MatchStatsBuilder(MatchStats.DEFAULT_INSTANCE);
            }
            case 5: {
                return MatchStats.DEFAULT_INSTANCE;
            }
            case 6: {
                com.google.protobuf.Parser parser;
                // The volatile field is read without locking and checked again under the class
                // lock, so only one parser is ever stored.
                if ((parser = MatchStats.PARSER) == null) {
                    synchronized (MatchStats.class) {
                        if ((parser = MatchStats.PARSER) == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser();
                            MatchStats.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }
}
