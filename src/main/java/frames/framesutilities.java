/*
 * Holds nothing but a public no-argument constructor, with no fields or other methods.
 */
package frames;

public class framesutilities
{
	
	public framesutilities(){}
}
