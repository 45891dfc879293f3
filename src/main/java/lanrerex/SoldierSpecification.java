package lanrerex;

import java.io.Serializable;

/**
 * One kind of soldier, shared by both sides. damage is dealt per second of fire.
 */
public class SoldierSpecification implements Serializable{

	static final long serialVersionUID = 1L;

	public int health, speed, range, damage;

	public SoldierSpecification(int health, int speed, int range, int damage) {
		this.health = health;
		this.speed = speed;
		this.range = range;
		this.damage = damage;
	}
}
