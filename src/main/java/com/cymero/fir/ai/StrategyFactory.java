/*
 * Hands out one shared GomokuGame per index. The first request for 1, 2 or 3 builds the matching
 * player and stores it, and every later request returns that same instance.
 */
package com.cymero.fir.ai;

import com.cymero.fir.ai.heuristic.DefenseStrategyPlayer;
import com.cymero.fir.ai.heuristic.FallbackPlayer;
import com.cymero.fir.ai.heuristic.OffenseStrategyPlayer;
import com.cymero.fir.ai.strategy.GomokuGame;

import java.util.HashMap;
import java.util.Map;

public final class StrategyFactory {
    private static final Map<Integer, GomokuGame> cache = new HashMap<>(2);

    public static GomokuGame getStrategy(int idx) {
        // Any other index stores nothing, so each request for it ends with the lookup returning
        // null.
        if (cache.get(idx) == null) {
            switch (idx) {
                case 1:
                    cache.put(idx, new DefenseStrategyPlayer());
                    break;
                case 2:
                    cache.put(idx, new FallbackPlayer());
                    break;
                case 3:
                    cache.put(idx, new OffenseStrategyPlayer());
                    break;
            }
        }
        return cache.get(idx);
    }
}
