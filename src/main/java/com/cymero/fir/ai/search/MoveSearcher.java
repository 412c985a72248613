/*
 * Chooses and records the computer's reply, using the stones in moves and the cells in freeCells
 * held by the superclass. placeMove drives the work: it frames all stones in a rectangle and runs
 * scanLine in four directions from each free cell inside it, for both sides. indexLine files the
 * kept lines by cell, and each cell's lines are then turned into Candidate counts and sorted into
 * threat lists. A winning or forced cell ends the search early; otherwise the lists are ranked and
 * pickFromQueues walks them in a fixed priority order. scanLine and tallyLine move the Point they
 * are given in place, so placeMove restores each cell's coordinates after every scan.
 */
package com.cymero.fir.ai.search;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Picks the computer's next move. It scans free cells near the stones for lines that can still
 * reach five, then ranks those cells. The lists are fields that every call clears and refills.
 */
public class MoveSearcher extends GomokuBoard {
    /**
     * Refreshed only when opponentMoves holds more than one stone; free cells outside it are
     * skipped by the scan.
     */
    Bounds bounds = new Bounds(this);

    /**
     * Lines found per free cell, keyed by the freeCells Point that scanLine stored as start, so a
     * cell's lines, at most one per direction, share one list.
     */
    private final Map<Point, List<LineInfo>> ownLines = new HashMap<>();
    private final Map<Point, List<LineInfo>> oppLines = new HashMap<>();
    /**
     * One Candidate per cell with own lines, sorted strongest first and then used by pickCandidate
     * to break ties among opponent threats; oppCandidates plays the same role for the opponent's
     * lines.
     */
    protected final List<Candidate> allCandidates = new ArrayList<>();
    protected final List<Candidate> oppCandidates = new ArrayList<>();
    /**
     * A cell's single Candidate object may sit in several of these lists at once: a cell with two
     * open threes is added to ownThrees for the first and to ownDoubleThrees for the second.
     */
    protected final List<Candidate> ownFours = new ArrayList<>(2);//我方可成四點
    protected final List<Candidate> ownDoubleThrees = new ArrayList<>(4);//我方雙三
    protected final List<Candidate> ownThrees = new ArrayList<>(5);//我方單三
    protected final List<Candidate> ownTwos = new ArrayList<>();//我方連二
    protected final List<Candidate> ownOnes = new ArrayList<>();//我方連一
    protected final List<Candidate> ownDeadThrees = new ArrayList<>();//我方死三
    /**
     * Cells where the opponent would get four in a run with neither end blocked; these are
     * answered before any list that pickFromQueues walks.
     */
    protected final List<Candidate> oppFourWins = new ArrayList<>(2);//對方潛在四點
    protected final List<Candidate> oppFours = new ArrayList<>(5);//對方可成四點
    protected final List<Candidate> oppDoubleThrees = new ArrayList<>(2);//對方雙三
    protected final List<Candidate> oppThrees = new ArrayList<>(10);//對方單三
    protected final List<Candidate> oppTwos = new ArrayList<>(3);//對方連二
    protected final List<Candidate> oppOnes = new ArrayList<>();//對方連一
    protected final List<Candidate> oppDeadThrees = new ArrayList<>();//對方死三

    /**
     * Shared by every scanLine call, so discarded lines allocate nothing; a kept line is copied
     * into a new LineInfo before scratchLine is reused.
     */
    private final LineInfo scratchLine = new LineInfo(this);

    /**
     * Step a point along the given line direction by one cell.
     * @param p the point
     * @param direction 0=horizontal, 1=vertical, 2=anti-diagonal, 3=diagonal
     * @param forward true to step in the positive direction, false for negative
     * @return the same point object with x/y updated in place
     */
    private static Point stepPoint(Point p, int direction, boolean forward) {
        // A direction outside 0 to 3 leaves the point where it was.
        switch (direction) {
            case 0:
                if (forward) p.x++; else p.x--;
                break;
            case 1:
                if (forward) p.y++; else p.y--;
                break;
            case 2:
                if (forward) { p.x++; p.y--; } else { p.x--; p.y++; }
                break;
            case 3:
                if (forward) { p.x++; p.y++; } else { p.x--; p.y--; }
                break;
        }
        return p;
    }

    /**
     * Pick the first candidate of allQueue that is also in urgency.
     *
     * @param urgency the candidate queue at the current threat level
     * @param allQueue the ordered candidates to look through
     * @return the first match, the first move of urgency if nothing matches, or null if urgency is empty
     */
    protected static Point pickCandidate(final List<Candidate> urgency, final List<Candidate> allQueue) {
        Point move = null;
        if (!urgency.isEmpty()) {
            // With one entry there is nothing to rank, so the search through allQueue is skipped.
            if (urgency.size() > 1) {
                Candidate candidate;
                Iterator<Candidate> it = allQueue.iterator();
                while (it.hasNext()) {
                    candidate = it.next();
                    // contains uses Candidate.equals, which compares only the cell, so an own-side
                    // and an opponent-side Candidate for the same cell count as a match. Example:
                    // urgency holds cells A and B and allQueue is sorted [C, B, A]; B is returned
                    // because it ranks higher.
                    if (urgency.contains(candidate)) {
                        return candidate.move;
                    }
                }
            }
            // Reached when no queued cell is in urgency, or when urgency has a single entry.
            move = urgency.get(0).move;
        }
        return move;
    }

    /**
     * Build the line through stone in the given direction for the stones of m1, blocked by m2.
     * Returns null if the line cannot hold five or is too weak.
     */
    private LineInfo scanLine(List m1, List m2, Point stone, int direction) {
        // totalStones counts the cell itself plus the cells on both sides up to the first m2 stone
        // or the board edge, which are the cells a five could use.
        int totalStones, startX, startY;
        LineInfo result = null;

        startX = stone.x;
        startY = stone.y;
        totalStones = 1;

        // Count cells not blocked by m2 on both sides of the stone
        switch (direction) {
            case 0: // horizontal
                // Each counting loop steps before it tests, so it first moves off the cell. The
                // trailing totalStones++ != 0 is always true because the count starts at 1; it
                // only counts a cell that passed the other tests. Example: a cell at x = 2 on a
                // row of width 15 with no m2 stones counts x = 1 and x = 0, stops at -1, then
                // counts rightward until the total reaches 6.
                do {
                    stone.x--;
                } while (!m2.contains(stone) && stone.x >= 0 && totalStones < 6 && (totalStones++ != 0));

                // The loop above moved stone away, so it is put back before the other side is
                // counted.
                stone.x = startX;
                do {
                    stone.x++;
                } while (!m2.contains(stone) && stone.x < width && totalStones < 6 && (totalStones++ != 0));
                break;
            case 1: // vertical
                do {
                    stone.y--;
                } while (!m2.contains(stone) && stone.y >= 0 && (totalStones++ != 0));

                stone.y = startY;
                do {
                    stone.y++;
                } while (!m2.contains(stone) && stone.y < height && totalStones < 6 && (totalStones++ != 0));
                break;
            case 2: // /
                do {
                    stone.x--;
                    stone.y++;
                } while (!m2.contains(stone) && stone.x >= 0 && stone.y < height && (totalStones++ != 0));

                stone.x = startX;
                stone.y = startY;
                do {
                    stone.x++;
                    stone.y--;
                } while (!m2.contains(stone) &&
                        stone.x < width && stone.y >= 0 &&
                        totalStones < 6 && (totalStones++ != 0)
                );
                break;
            case 3: // \
                do {
                    stone.x--;
                    stone.y--;
                } while (!m2.contains(stone) && stone.x >= 0 && stone.y >= 0 && (totalStones++ != 0));

                stone.x = startX;
                stone.y = startY;
                do {
                    stone.x++;
                    stone.y++;
                } while (!m2.contains(stone) &&
                        stone.x < width && stone.y < height &&
                        totalStones < 6 && (totalStones++ != 0)
                );
                break;
        }

        // Only three outcomes matter: fewer than five, exactly five, or more. Once six is reached
        // the forward loops stop, and any larger total still lands in the last branch.
        if (totalStones < 5) {
            // No five-in-a-row possible on this line
            result = null;
        } else if (totalStones == 5) {
            // Exactly five free cells: the line has no open end
            // With exactly five free cells both ends are walled in, so openEnds starts at 0. With
            // six or more it starts at 1, and tallyLine clears it when a run ends on m2 or the
            // edge.
            LineInfo current = scratchLine;
            current.count = 1;
            // start is the caller's own Point, not a copy, and the walks below move it, so the
            // kept LineInfo shows the cell's coordinates only after placeMove restores them.
            current.start = stone;
            current.direction = direction;
            current.openEnds = 0;

            // Both tallies must start from the cell itself, because the counting loops and each
            // tally leave stone at the end of their walk.
            stone.x = startX;
            stone.y = startY;
            tallyLine(m1, m2, stone, current, direction, true);
            stone.x = startX;
            stone.y = startY;
            tallyLine(m1, m2, stone, current, direction, false);
            // Drops lines that join no stone, as well as twos with openEnds 0. Example: one own
            // stone next to the cell with both run ends free gives count 2 and openEnds 1, which
            // is kept.
            if (current.count < 2 || (current.count == 2 && current.openEnds == 0)) {
                result = null;
            }
            else {
                result = new LineInfo(current.owner, current.count, current.start, current.direction, current.openEnds);
            }
        } else {
            // Six or more free cells
            LineInfo current = scratchLine;
            current.count = 1;
            current.start = stone;
            current.direction = direction;
            current.openEnds = 1;

            stone.x = startX;
            stone.y = startY;
            tallyLine(m1, m2, stone, current, direction, true);
            stone.x = startX;
            stone.y = startY;
            tallyLine(m1, m2, stone, current, direction, false);
            if (current.count < 2 || (current.count == 2 && current.openEnds == 0)) {
                result = null;
            }
            else {
                result = new LineInfo(current.owner, current.count, current.start, current.direction, current.openEnds);
            }
        }

        return result;
    }

    /**
     * Appends the line to the list for its start cell, creating a one-slot list the first time
     * that cell is seen.
     */
    private static void indexLine(LineInfo li, Map<Point, List<LineInfo>> sink) {
        List<LineInfo> lines;
        if (sink.containsKey(li.start)) {
            lines = sink.get(li.start);
            lines.add(li);
        } else {
            lines = new ArrayList<>(1);
            lines.add(li);
            sink.put(li.start, lines);
        }
    }

    // Counts up to four stones of m1 following the stone; a run ending on m2 or off the board closes the line
    private void tallyLine(List m1, List m2, Point stone, LineInfo current, int direction, boolean forward) {
        // Each stepPoint moves stone one cell further, so the nested tests read up to four cells
        // in a row. The first cell that is not m1 ends the run, and openEnds is cleared only if
        // that cell is an m2 stone or off the board. A run of four m1 stones stops without
        // checking the next cell. Example: m1, m1, then m2 adds 2 to count and sets openEnds to 0.
        if (m1.contains(stepPoint(stone, direction, forward))) {
            current.count++;
            if (m1.contains(stepPoint(stone, direction, forward))) {
                current.count++;
                if (m1.contains(stepPoint(stone, direction, forward))) {
                    current.count++;
                    if (m1.contains(stepPoint(stone, direction, forward))) {
                        current.count++;
                    } else if (m2.contains(stone) || isOutOfBounds(stone, direction)) {
                        current.openEnds = 0;
                    }
                } else if (m2.contains(stone) || isOutOfBounds(stone, direction)) {
                    current.openEnds = 0;
                }
            } else if (m2.contains(stone) || isOutOfBounds(stone, direction)) {
                current.openEnds = 0;
            }
        } else if (m2.contains(stone) || isOutOfBounds(stone, direction)) {
            current.openEnds = 0;
        }
    }

    /**
     * Check if a point is outside the board bounds for the given direction.
     * @param stone the point to check
     * @param direction 0=x axis, 1=y axis, 2/3=diagonal
     * @return true if the point is out of bounds
     */
    private boolean isOutOfBounds(Point stone, int direction) {
        // Horizontal steps change only x and vertical steps only y, so only that axis can leave
        // the board.
        if (direction == 0) return (stone.x < 0 || stone.x >= width);
        if (direction == 1) return (stone.y < 0 || stone.y >= height);
        return (stone.x < 0 || stone.y < 0 || stone.x >= width || stone.y >= height);
    }

    /**
     * Walks the threat lists from most to least urgent and stops at the first one that is not
     * empty: own double threes and threes, opponent double threes and threes, own twos, ones and
     * dead threes, then opponent closed fours, twos, ones and dead threes. Own lists are ranked
     * against oppCandidates, which picks the cell also best for the opponent. Opponent lists are
     * ranked against allCandidates, which picks the cell best for the computer. ownFours and
     * oppFourWins are absent because placeMove settles them first.
     */
    protected Point pickFromQueues() {
        Point n = pickCandidate(ownDoubleThrees, oppCandidates);
        if (n == null) {
            n = pickCandidate(ownThrees, oppCandidates);
            if (n == null) {
                n = pickCandidate(oppDoubleThrees, allCandidates);
                if (n == null) {
                    n = pickCandidate(oppThrees, allCandidates);
                    if (n == null) {
                        n = pickCandidate(ownTwos, oppCandidates);
                        if (n == null) {
                            n = pickCandidate(ownOnes, oppCandidates);
                            if (n == null) {
                                n = pickCandidate(ownDeadThrees, oppCandidates);
                                if (n == null) {
                                    n = pickCandidate(oppFours, allCandidates);
                                    if (n == null) {
                                        n = pickCandidate(oppTwos, allCandidates);
                                        if (n == null) {
                                            n = pickCandidate(oppOnes, allCandidates);
                                            if (n == null) {
                                                n = pickCandidate(oppDeadThrees, allCandidates);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return n;
    }

    /**
     * opponentMoves must hold at least one point, with the newest last. The chosen cell is removed
     * from freeCells and appended to moves at the end.
     */
    @Override
    public final void placeMove(final List opponentMoves, final Point move) {
        Point result;
        LineInfo ownLine, oppLine;

        // The newest entry of opponentMoves is taken out of freeCells first, so that cell is never
        // scanned as free.
        freeCells.remove(opponentMoves.get(opponentMoves.size() - 1));

        // With only one opponent stone the scan is skipped, and the else branch answers by a fixed
        // rule.
        if (opponentMoves.size() != 1) {
            // First pass: compute bounding rectangle around all moves
            bounds.minX = ((Point) opponentMoves.get(0)).x - 1;
            bounds.minY = ((Point) opponentMoves.get(0)).y - 1;
            bounds.maxX = ((Point) opponentMoves.get(0)).x + 1;
            bounds.maxY = ((Point) opponentMoves.get(0)).y + 1;
            Point p;

            for (Iterator it = opponentMoves.iterator(); it.hasNext(); ) {
                p = (Point) it.next();
                // else if is enough: the rectangle is always at least three cells wide, so a stone
                // that lowers the minimum cannot also raise the maximum.
                if (p.x - 1 < bounds.minX) {
                    bounds.minX = p.x - 1;
                } else if (p.x + 1 > bounds.maxX) {
                    bounds.maxX = p.x + 1;
                }
                if (p.y - 1 < bounds.minY) {
                    bounds.minY = p.y - 1;
                } else if (p.y + 1 > bounds.maxY) {
                    bounds.maxY = p.y + 1;
                }
            }
            for (Iterator it = moves.iterator(); it.hasNext(); ) {
                p = (Point) it.next();
                if (p.x - 1 < bounds.minX) {
                    bounds.minX = p.x - 1;
                } else if (p.x + 1 > bounds.maxX) {
                    bounds.maxX = p.x + 1;
                }
                if (p.y - 1 < bounds.minY) {
                    bounds.minY = p.y - 1;
                } else if (p.y + 1 > bounds.maxY) {
                    bounds.maxY = p.y + 1;
                }
            }
            // Clamping keeps the margin on the board. Example: a stone at x = 0 gives minX = -1,
            // which becomes 0.
            bounds.minX = bounds.minX < 0 ? 0 : bounds.minX;
            bounds.minY = bounds.minY < 0 ? 0 : bounds.minY;
            bounds.maxX = bounds.maxX >= width ? width - 1 : bounds.maxX;
            bounds.maxY = bounds.maxY >= height ? height - 1 : bounds.maxY;

            // Second pass: scan all free cells within the bounding rectangle
            // for five-in-a-row, and collect line candidates.
            ownLines.clear();
            oppLines.clear();
            allCandidates.clear();
            oppCandidates.clear();
            ownFours.clear();
            ownDoubleThrees.clear();
            ownThrees.clear();
            ownTwos.clear();
            ownOnes.clear();
            ownDeadThrees.clear();
            oppFourWins.clear();
            oppFours.clear();
            oppDoubleThrees.clear();
            oppThrees.clear();
            oppTwos.clear();
            oppOnes.clear();
            oppDeadThrees.clear();
            System.gc();
            // A non-null result after the scan means a five was found, and the later stages are
            // skipped.
            result = null;
            final int size = freeCells.size();
            for (int i = 0; i < size; i++) {
                p = (Point) freeCells.get(i);
                // The coordinates are saved because scanLine walks p, which is the freeCells entry
                // itself, in place.
                int px = p.x, py = p.y;
                if (px < bounds.minX || px > bounds.maxX || py < bounds.minY || py > bounds.maxY) continue;
                // Scan all four directions for both sides
                ownLine = scanLine(moves, opponentMoves, p, 0);
                // Restoring p matters twice over: the next scan must start from the cell, and p is
                // also the start and map key of any line just kept.
                p.x = px;
                p.y = py;
                if (null != ownLine) {
                    if (ownLine.count == 5) {
                        // An own five ends the scan at once, and this cell is played.
                        result = p;
                        break;
                    }
                    indexLine(ownLine, ownLines);
                }
                ownLine = scanLine(moves, opponentMoves, p, 1);
                p.x = px;
                p.y = py;
                if (null != ownLine) {
                    if (ownLine.count == 5) {
                        result = p;
                        break;
                    }
                    indexLine(ownLine, ownLines);
                }
                ownLine = scanLine(moves, opponentMoves, p, 2);
                p.x = px;
                p.y = py;
                if (null != ownLine) {
                    if (ownLine.count == 5) {
                        result = p;
                        break;
                    }
                    indexLine(ownLine, ownLines);
                }
                ownLine = scanLine(moves, opponentMoves, p, 3);
                p.x = px;
                p.y = py;
                if (null != ownLine) {
                    if (ownLine.count == 5) {
                        result = p;
                        break;
                    }
                    indexLine(ownLine, ownLines);
                }
                oppLine = scanLine(opponentMoves, moves, p, 0);
                p.x = px;
                p.y = py;
                if (null != oppLine) {
                    // An opponent five is noted but scanning goes on, so a later own five still
                    // replaces it. Among several opponent fives, the last one found is kept.
                    if (oppLine.count == 5) result = p;
                    indexLine(oppLine, oppLines);
                }
                oppLine = scanLine(opponentMoves, moves, p, 1);
                p.x = px;
                p.y = py;
                if (null != oppLine) {
                    if (oppLine.count == 5) result = p;
                    indexLine(oppLine, oppLines);
                }
                oppLine = scanLine(opponentMoves, moves, p, 2);
                p.x = px;
                p.y = py;
                if (null != oppLine) {
                    if (oppLine.count == 5) result = p;
                    indexLine(oppLine, oppLines);
                }
                oppLine = scanLine(opponentMoves, moves, p, 3);
                p.x = px;
                p.y = py;
                if (null != oppLine) {
                    if (oppLine.count == 5) result = p;
                    indexLine(oppLine, oppLines);
                }
            }
            if (result == null) {
                LineInfo line;
                Candidate neighbor;

                //scan for three and four
                for (Iterator<Point> it = ownLines.keySet().iterator(); it.hasNext(); ) {
                    // Each cell gets a fresh Candidate whose counters add up all of its own lines.
                    p = it.next();
                    neighbor = new Candidate(this, p);
                    for (Iterator<LineInfo> it2 = ownLines.get(p).iterator(); it2.hasNext(); ) {
                        line = it2.next();
                        if (line.count == 4) {
                            // A four with neither end blocked is played at once, ahead of every
                            // ranking.
                            if (line.openEnds == 1) {
                                //直接連五走法
                                result = line.start;
                                // This break leaves only the line loop; the check below then
                                // leaves the cell loop.
                                break;
                            }

                            // A closed four adds the cell to ownFours once for each such line.
                            neighbor.fours++;
                            ownFours.add(neighbor);
                        } else if (line.count == 3) {
                            if (line.openEnds == 1) {
                                // The first open three files the cell under ownThrees and any
                                // later one under ownDoubleThrees.
                                if (++neighbor.threes == 1) {
                                    //我方單三
                                    ownThrees.add(neighbor);
                                } else {
                                    //我方雙三
                                    ownDoubleThrees.add(neighbor);
                                }
                            } else {
                                //死三
                                ++neighbor.blocks;
                                ownDeadThrees.add(neighbor);
                            }
                        } else {
                            // Every other count, including open twos, lands here: the first such
                            // line files the cell under ownOnes, and each later one under ownTwos.
                            if (++neighbor.twos == 1) {
                                ownOnes.add(neighbor);
                            } else {
                                ownTwos.add(neighbor);
                            }
                        }
                    }
                    if (result != null) {
                        break;
                    }
                    // A cell with an open four never gets here, because the loop has already been
                    // left.
                    allCandidates.add(neighbor);
                }
                if (result == null) {
                    // Clear ownLines: the result == null branch means we're done scanning own lines
                    ownLines.clear();
                    System.gc();
                    for (Iterator<Point> it = oppLines.keySet().iterator(); it.hasNext(); ) {
                        p = it.next();
                        neighbor = new Candidate(this, p);
                        for (Iterator<LineInfo> it2 = oppLines.get(p).iterator(); it2.hasNext(); ) {
                            line = it2.next();
                            if (line.count == 4) {
                                // An open opponent four is not counted in fours; it goes to
                                // oppFourWins so it can be blocked before anything in
                                // pickFromQueues.
                                if (line.openEnds == 1) {
                                    //對方潛在四點
                                    oppFourWins.add(neighbor);
                                } else {
                                    ++neighbor.fours;
                                    oppFours.add(neighbor);
                                }
                            } else if (line.count == 3) {
                                if (line.openEnds == 1) {
                                    //對方單三
                                    if (++neighbor.threes == 1) {
                                        oppThrees.add(neighbor);
                                    } else {
                                        oppDoubleThrees.add(neighbor);
                                    }
                                } else {
                                    ++neighbor.blocks;
                                    oppDeadThrees.add(neighbor);
                                }
                            } else {
                                if (++neighbor.twos == 1) {
                                    oppOnes.add(neighbor);
                                } else {
                                    oppTwos.add(neighbor);
                                }
                            }
                        }
                        // Every cell with opponent lines is added, so oppCandidates covers each
                        // cell the opponent can use.
                        oppCandidates.add(neighbor);
                    }
                    oppLines.clear();
                    System.gc();

                    // A closed own four is taken before an opponent open four is blocked. ownFours
                    // follows HashMap iteration order, which is unspecified, so which four comes
                    // first is not fixed.
                    if (!ownFours.isEmpty()) {
                        result = ownFours.get(0).move;
                    } else {
                        System.gc();
                        try {
                            // Pauses for 300 ms before ranking; an interrupt is swallowed and the
                            // move is still chosen.
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                        }
                        // Sort all candidates by priority
                        Collections.sort(allCandidates);
                        System.gc();
                        // Blocks an opponent open four; when there are several, the one ranked
                        // highest for the computer's own lines is chosen.
                        result = pickCandidate(oppFourWins, allCandidates);
                        if (result == null) {
                            // oppCandidates is sorted only here, because pickFromQueues ranks own
                            // threats by it.
                            Collections.sort(oppCandidates);
                            System.gc();
                            result = pickFromQueues();
                            if (result == null) {
                                // When every queue is empty, the top-ranked cell of allCandidates
                                // is played, or the first free cell when no line ranked any.
                                result = allCandidates.isEmpty() ? (Point) freeCells.get(0) : allCandidates.get(0).move;
                            }
                        }
                    }
                }
            }

        } else {
            // Only one move so far: answer beside it, or at the board center
            Point firstMove = (Point) opponentMoves.get(0);
            // An opponent stone in column 0 or row 0, or at (width, height), is answered at the
            // centre. Example: on a 15 by 15 board that is (7, 7).
            if (firstMove.x == 0 || firstMove.y == 0 || (firstMove.x == width && firstMove.y == height)) {
                result = new Point(width / 2, height / 2);
            } else {
                // firstMove.x is not 0 here, so one column to the left is still on the board.
                result = new Point(firstMove.x - 1, firstMove.y);
            }
        }

        // remove matches by Point.equals, so a freshly built Point still takes its cell out of
        // freeCells.
        freeCells.remove(result);
        // The chosen cell becomes one of the computer's stones for the next call's scan.
        moves.add(result);
    }

}
