/*
 * Adds nothing to MoveSearcher, so it behaves exactly as the inherited searcher.
 */
package com.cymero.fir.ai.heuristic;

import com.cymero.fir.ai.search.MoveSearcher;

public final class FallbackPlayer extends MoveSearcher {
}
