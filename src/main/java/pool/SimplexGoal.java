/*
 * Keeps a goal row for a linear solver whose terms live in the variables themselves. arr lists the
 * variables, and each variable's nine-slot coefficients array holds its weight at each strength.
 * findPivotColumn picks a pivot variable, updateFromRow substitutes a row's definition into the
 * goal, and addVariable and removeVariable maintain the list together with each variable's inBasis
 * flag. cursor is a shared view that these methods and toString repoint at whichever variable they
 * are handling.
 */
package pool;

import java.util.Arrays;

import app.receiver.RowCursor;
import app.tracking.EventContext;

public final class SimplexGoal extends SolverRow {
    /**
     * The goal's variables occupy the first rowCount slots; slots beyond that are stale.
     */
    public SolverVariable[] arr;
    public int rowCount;
    /**
     * Scratch array that addVariable uses for sorting.
     */
    public SolverVariable[] bufferVariables;
    public RowCursor cursor;

    /**
     * Returns the lowest variable not marked in _usedID, or null when no candidate leads with a
     * negative coefficient. Slots are compared from 8 down, so a higher slot always outweighs a
     * lower one. For example, with a pivot whose slot 7 is -1 and whose higher slots are 0, a row
     * with slot 7 = -2 replaces it, while a row with slot 8 = 1 stops the comparison and does not.
     * A replacement also leads negative, because it differs downwards at the first slot where it
     * differs.
     */
    @Override
    public final SolverVariable findPivotColumn(boolean[] _usedID) {
        int pivotIndex = -1;
        for (int r = 0; r < rowCount; ++r) {
            SolverVariable rv = arr[r];
            // _usedID is indexed by variable index, so it must be longer than the largest index
            // present.
            if (_usedID[rv.index]) continue;
            cursor.variable = rv;
            if (pivotIndex == -1) {
                // the first candidate needs its highest non-zero strength to be negative
                for (int ci = 8; ci >= 0; --ci) {
                    float current = ((SolverVariable) cursor.variable).coefficients[ci];
                    if (current > 0.0f) break;
                    if (current < 0.0f) {
                        pivotIndex = r;
                        break;
                    }
                }
                continue;
            }
            // a later row replaces the pivot when it is lower at the first differing strength
            SolverVariable pivotRef = arr[pivotIndex];
            for (int ci = 8; ci >= 0; --ci) {
                float pivotVal = pivotRef.coefficients[ci];
                float current = ((SolverVariable) cursor.variable).coefficients[ci];
                if (current == pivotVal) continue;
                if (!(current < pivotVal)) break;
                pivotIndex = r;
                break;
            }
        }
        if (pivotIndex == -1) {
            return null;
        }
        return arr[pivotIndex];
    }

    @Override
    public final boolean isEmpty() {
        return rowCount == 0;
    }

    /**
     * Substitutes _definition into the goal. Each variable in the definition, with value v, gains
     * the subject's coefficients times v, and the goal's constant gains the definition's constant
     * times v; the subject is then removed. Results smaller than 1e-4 in magnitude become zero, so
     * rounding noise leaves no tiny terms. A definition with no subject changes nothing.
     */
    @Override
    public final void updateFromRow(LinearSystem _system, SolverRow _definition, boolean removeFromDefinition) {
        RowCursor definitionCursor;
        SolverVariable entryVar;
        float currentValue;
        SolverVariable solverVar = _definition.subject;
        if (solverVar == null) {
            return;
        }
        RowVariables defVars = _definition.variables;
        int defSize = defVars.size();
        for (int i = 0; i < defSize; ++i) {
            entryVar = defVars.variableAt(i);
            currentValue = defVars.valueAt(i);
            definitionCursor = cursor;
            definitionCursor.variable = entryVar;
            // inBasis marks a variable already listed here, because addVariable sets it and
            // removeVariable clears it; such a variable accumulates instead of being overwritten.
            if (entryVar.inBasis) {
                boolean removable = true;
                for (int e = 0; e < 9; ++e) {
                    float value = solverVar.coefficients[e] * currentValue;
                    ((SolverVariable) definitionCursor.variable).coefficients[e] = ((SolverVariable) definitionCursor.variable).coefficients[e] + value;
                    if (Math.abs(((SolverVariable) definitionCursor.variable).coefficients[e]) < 1.0E-4f) {
                        ((SolverVariable) definitionCursor.variable).coefficients[e] = 0.0f;
                        continue;
                    }
                    removable = false;
                }
                // A variable whose nine coefficients all cancel leaves the goal; for example, -1
                // plus 2 times 0.5 gives 0.
                if (removable) {
                    ((SimplexGoal) definitionCursor.owner).removeVariable((SolverVariable) definitionCursor.variable);
                }
            } else {
                for (int e = 0; e < 9; ++e) {
                    float definitionEntryValue = solverVar.coefficients[e];
                    // A zero subject coefficient clears the slot, overwriting whatever the
                    // variable held before.
                    if (definitionEntryValue == 0.0f) {
                        ((SolverVariable) definitionCursor.variable).coefficients[e] = 0.0f;
                        continue;
                    }
                    float value = definitionEntryValue * currentValue;
                    if (Math.abs(value) < 1.0E-4f) {
                        value = 0.0f;
                    }
                    ((SolverVariable) definitionCursor.variable).coefficients[e] = value;
                }
                addVariable(entryVar);
            }
            this.constant += _definition.constant * currentValue;
        }
        // The subject is dropped after substitution; this changes nothing if it was never listed.
        removeVariable(solverVar);
    }

    public final void addVariable(SolverVariable _variable) {
        // Doubles arr when it is full, for example from 8 to 16 slots, before appending.
        if (this.rowCount + 1 > this.arr.length) {
            this.arr = Arrays.copyOf(this.arr, this.arr.length * 2);
            this.bufferVariables = Arrays.copyOf(this.arr, this.arr.length * 2);
        }
        this.arr[this.rowCount] = _variable;
        ++this.rowCount;
        if (this.rowCount > 1 && this.arr[this.rowCount - 1].index > _variable.index) {
            for (int k = 0; k < this.rowCount; ++k) {
                this.bufferVariables[k] = this.arr[k];
            }
            Arrays.sort(this.bufferVariables, 0, this.rowCount, new RowOrderComparator(this, 0));
            for (int l = 0; l < rowCount; ++l) {
                this.arr[l] = this.bufferVariables[l];
            }
        }
        _variable.inBasis = true;
        // Registers this goal with the variable; addRow skips a row that is already registered.
        _variable.addRow(this);
    }

    public final void removeVariable(SolverVariable variable) {
        for (int i = 0; i < this.rowCount; ++i) {
            if (this.arr[i] != variable) continue;
            // Shifts later entries left, keeping the remaining order; an absent variable leaves
            // the goal unchanged.
            for (int j = i; j < this.rowCount - 1; ++j) {
                this.arr[j] = this.arr[j + 1];
            }
            --this.rowCount;
            variable.inBasis = false;
            return;
        }
    }

    @Override
    public final String toString() {
        // Printing repoints cursor at each variable in turn, so the cursor's earlier target is
        // lost.
        String result = " goal -> (" + this.constant + ") : ";
        for (int i = 0; i < this.rowCount; ++i) {
            SolverVariable v = this.arr[i];
            this.cursor.variable = v;
            result = result + this.cursor + " ";
        }
        return result;
    }

    public SimplexGoal(EventContext cache) {
        super(cache);
    }
}
