/*
 * Four states: touching, touching and released, leaving, and leaving and released.
 */
package com.pelbelor.courseware;

/**
 * 碰撞状态：碰撞、碰撞并松手、离开、离开并松手。
 */
public enum CollisionStatusEnum {
    collision, collisionAndUp, leave, leaveAndUp
}
