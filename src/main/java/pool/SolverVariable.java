/*
 * Holds one solver variable: its index, kind, a constant, nine per-strength coefficients, and the
 * list of rows that reference it. Rows register themselves through addRow. updateRows and
 * notifyRows walk that list to push a new value or definition into each row, then empty the list.
 * reset returns the object to a blank state with kind 5.
 */
package pool;

import java.util.Arrays;

public final class SolverVariable
implements Comparable {
    public final float[] deltaCoefficients = new float[9];
    public int kind;
    /**
     * -1 after construction and after reset; compareTo and toString read it.
     */
    public int index = -1;
    public float constant;
    public final float[] coefficients = new float[9];
    public boolean inBasis;
    /**
     * Rows referencing this variable occupy the first rowCount slots; the array starts at 16 and
     * doubles when full.
     */
    public SolverRow[] rows = new SolverRow[16];
    public int rowCount = 0;
    public int usageCount = 0;
    public int heapIndex = -1;
    public int priority = 0;
    public boolean inRow = false;

    public SolverVariable(int type) {
        this.kind = type;
    }

    public final void addRow(SolverRow row) {
        int rowCount = this.rowCount;
        int i = 0;
        // A linear scan keeps the list free of duplicates.
        while (i < rowCount) {
            if (this.rows[i] == row) {
                return;
            }
            ++i;
        }
        if (rowCount >= this.rows.length) {
            this.rows = Arrays.copyOf(this.rows, this.rows.length * 2);
        }
        this.rows[this.rowCount] = row;
        ++this.rowCount;
    }

    public final void removeRow(SolverRow row) {
        int i = 0;
        while (i < this.rowCount) {
            if (this.rows[i] == row) {
                int j = i;
                while (j < this.rowCount - 1) {
                    this.rows[j] = this.rows[j + 1];
                    ++j;
                }
                --this.rowCount;
                return;
            }
            ++i;
        }
    }

    @Override
    public final int compareTo(Object o) {
        SolverVariable other = (SolverVariable) o;
        // Orders by index through subtraction; for example, index 3 against index 7 gives -4.
        return this.index - other.index;
    }

    public final void reset() {
        this.kind = 5;
        this.priority = 0;
        this.index = -1;
        this.heapIndex = -1;
        this.constant = 0.0f;
        this.inRow = false;
        // Only the used slots are nulled, dropping the references, while the array keeps its size.
        for (int i = 0; i < this.rowCount; ++i) {
            this.rows[i] = null;
        }
        this.rowCount = 0;
        this.usageCount = 0;
        this.inBasis = false;
        Arrays.fill(this.coefficients, 0.0f);
    }

    public final void updateRows(LinearSystem system, float constant) {
        this.constant = constant;
        this.inRow = true;
        // count is read first, so only rows registered when the call starts are updated, and
        // rowCount is reset to 0 afterwards in any case.
        int count = this.rowCount;
        this.heapIndex = -1;
        for (int i = 0; i < count; ++i) {
            this.rows[i].updateFromVariable(system, this, false);
        }
        this.rowCount = 0;
    }

    public final void notifyRows(LinearSystem system, SolverRow definition) {
        int count = this.rowCount;
        for (int i = 0; i < count; ++i) {
            SolverRow row = this.rows[i];
            row.updateFromRow(system, definition, false);
        }
        this.rowCount = 0;
    }

    public final String toString() {
        return "" + this.index;
    }
}
