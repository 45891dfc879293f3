/*
 * Bundles serializable game settings (soldier specification types, three-dimensional level maps
 * and steering radii) alongside fixed screen dimensions, a level count and a static slot for one
 * shared instance.
 */
package lanrerex;

import telrafen.strategy.warfield.Grid;

import java.io.Serializable;

public class GameData implements Serializable{
	
	/**
	 * Fixed so that stored instances still deserialize after recompiling.
	 */
	static final long serialVersionUID = -4028818610176456695L;
	
	public static final int height = 800, width = 480;
	
	public static GameData gd;
	
	public static final int LEVEL_COUNT = 30;
	
	/**
	 * Copied once from Grid.cellWid when this class initializes, so later changes to either value
	 * are not mirrored.
	 */
	public static int gridSize = Grid.cellWid;

	public SoldierSpecification[] specTypes;
	public int[][][] maps;
	public int arrivalRadius, friendAvoidRadius, wallAvoidRadius, avoidConstant;

	public GameData(SoldierSpecification[] specTypes, int[][][] maps,
			int arrivalRadius, int friendAvoidRadius, int wallAvoidRadius,
			int avoidConstant) {
		// The arrays are stored by reference and not copied.
		this.specTypes = specTypes;
		this.maps = maps;
		this.arrivalRadius = arrivalRadius;
		this.friendAvoidRadius = friendAvoidRadius;
		this.wallAvoidRadius = wallAvoidRadius;
		this.avoidConstant = avoidConstant;
	}
}
