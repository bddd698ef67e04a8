// Stand-in for a part of the lock vendor's SDK (not served): code run when a state machine enters a state
// or sees an event.
package com.oblevex.justinmobile.obscured;

public interface StateCallback<C> {
    void run(C context);
}
