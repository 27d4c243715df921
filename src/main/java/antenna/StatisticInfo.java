/*
 * Declares an empty class with no fields or methods.
 */
package antenna;

public class StatisticInfo {

}
