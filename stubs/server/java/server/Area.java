// Replacement for the business server the app talks to: one area of endpoints (login, home, ...). Each area
// registers its paths on the Router and keeps the Store for its handlers; Server lists the areas.
package server;

public interface Area {
    void register(Router r, Store s);
}
