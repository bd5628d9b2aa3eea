package triptypes;

/**
 * A vacation package of some length in days, whose price its subclasses work out.
 */
public abstract class VacationPackage {
    /** Share of the price paid upfront, the same for every package. */
    private static final double DEPOSIT_RATE = 0.25;

    private String name;
    private int numDays;

    /**
     * Creates a package.
     *
     * @param name the package's name
     * @param numDays the trip's length in days
     */
    public VacationPackage(String name, int numDays) {
        this.name = name;
        this.numDays = numDays;
    }

    /** @return the package's name */
    public String getName() {
        return name;
    }

    /** @return the trip's length in days */
    public int getNumDays() {
        return numDays;
    }

    /** @return the total price, the sum of the itemized costs */
    public abstract double getPrice();

    /** @return the cost of the nights' lodging */
    public abstract double getLodgingCost();

    /** @return the deposit required upfront */
    public double getDepositAmount() {
        // A price of 1750 gives a deposit of 437.50.
        return getPrice() * DEPOSIT_RATE;
    }

    /** @return what is left to pay after the deposit */
    public double getAmountDue() {
        // Always three quarters of the price. getPrice is worked out twice here.
        return getPrice() - getDepositAmount();
    }

    /** @return the package's line in a listing: its name, then its price */
    @Override
    public String toString() {
        // The name is left-aligned in 40 columns and not cut if longer. The price has 2 decimals
        // and no grouping commas, so the tests can parse it after the last '$'.
        return String.format("%-40s $%8.2f", name, getPrice());
    }
}
