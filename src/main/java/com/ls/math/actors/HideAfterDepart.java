package com.ls.math.actors;

/**
 * Hides the truck when its departure ends.
 */
class HideAfterDepart implements a.a.l {
    final PassengerTruck truck;

    HideAfterDepart(PassengerTruck truck) {
        this.truck = truck;
    }

    @Override
    public void a(int i, a.a.a_2 source) {
        truck.setVisible(false);
    }
}
